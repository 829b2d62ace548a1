/*
 * Swaps the flat model rendering of each block in a paste preview for a configured handbag output
 * when the copy data records one. The redirect receives addMapToBuffer's uuid and reads that
 * copy's tag. It then looks up the output for the block's relative position and hands it to
 * GadgetPreviewBuffer.append. Any case it cannot handle renders the block through the original
 * flat call.
 */
package com.ralrora.mixin.buildinggadgets;

import com.ralrora.client.render.GadgetPreviewBuffer;
import com.ralrora.integration.BuildingGadgetsCopy;
import com.direwolf20.buildinggadgets.common.tools.GadgetUtils;
import com.direwolf20.buildinggadgets.common.tools.PasteToolBufferBuilder;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = PasteToolBufferBuilder.class, remap = false)
public abstract class MixinPasteToolBufferBuilder {
	@Redirect(method = "addMapToBuffer",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/BlockModelRenderer;renderModelFlat(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/client/renderer/block/model/IBakedModel;Lnet/minecraft/block/state/IBlockState;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/client/renderer/BufferBuilder;ZJ)Z",
					remap = true))
	private static boolean ralrora$appendConfiguredBlock(BlockModelRenderer renderer, IBlockAccess world, IBakedModel model,
			IBlockState state, BlockPos position, BufferBuilder buffer, boolean checkSides, long rand, String uuid) {
		NBTTagCompound data = PasteToolBufferBuilder.getTagFromUUID(uuid);
		// Without copy data, or without a real World to pass on, nothing can be looked up, so the
		// stock flat render is used.
		if (data == null || !(world instanceof World)) {
			return renderer.func_187497_c(world, model, state, position, buffer, checkSides, rand);
		}

		// BuildingGadgetsCopy.getOutput is queried by relPosToInt of the preview position against
		// BlockPos.field_177992_a.
		int lookup = GadgetUtils.relPosToInt(BlockPos.field_177992_a, position);
		ItemStack output = BuildingGadgetsCopy.getOutput(data, lookup);
		BlockPos startPosition = GadgetUtils.getPOSFromNBT(data, "startPos");
		// The world position is start plus the relative position. If append declines, the block
		// falls back to flat rendering.
		if (!output.func_190926_b() && startPosition != null && GadgetPreviewBuffer.append(Minecraft.func_71410_x().func_175602_ab(),
				state, output, (World)world, startPosition.func_177971_a(position), position, buffer)) {
			return true;
		}
		return renderer.func_187497_c(world, model, state, position, buffer, checkSides, rand);
	}
}
