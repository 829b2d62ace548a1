/*
 * Lets a building or exchanger gadget take a configured handbag output as its selected block, and
 * keeps that selection in step with later block changes. The selectBlock hook works out the
 * looked-at block's placement state and captured output. Only when HandbagOutputSupply reports a
 * configuration for that output does it write the tool's block, actual block and target, then
 * cancel the stock selection. The setToolBlock hook drops a stored target whose item no longer
 * maps to the block being set. Because selectBlock's own setToolBlock call runs that hook, the new
 * target has to be written after it.
 */
package com.ralrora.mixin.buildinggadgets;

import com.ralrora.integration.BuildingGadgetsTarget;
import com.ralrora.storage.HandbagOutputSupply;
import com.ralrora.storage.HandbagOutputs;
import com.direwolf20.buildinggadgets.common.config.SyncedConfig;
import com.direwolf20.buildinggadgets.common.items.gadgets.GadgetBuilding;
import com.direwolf20.buildinggadgets.common.items.gadgets.GadgetExchanger;
import com.direwolf20.buildinggadgets.common.tools.GadgetUtils;
import com.direwolf20.buildinggadgets.common.tools.VectorTools;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = GadgetUtils.class, remap = false)
public abstract class MixinGadgetUtils {
	@Shadow private static void setToolBlock(ItemStack stack, IBlockState state) {
		throw new AssertionError();
	}

	@Shadow private static void setToolActualBlock(ItemStack stack, IBlockState state) {
		throw new AssertionError();
	}

	@Inject(method = "selectBlock", at = @At("HEAD"), cancellable = true)
	private static void ralrora$selectConfiguredBlock(ItemStack tool, EntityPlayer player, CallbackInfo callback) {
		if (!(tool.func_77973_b() instanceof GadgetBuilding)
				&& !(tool.func_77973_b() instanceof GadgetExchanger)) return;
		RayTraceResult target = VectorTools.getLookingAt(player, false);
		// A miss or a non-block hit returns without cancelling, so the stock selection still runs;
		// a blacklisted block or an output with no supply configuration does the same.
		if (target == null || target.field_72313_a != RayTraceResult.Type.BLOCK) return;

		BlockPos position = target.func_178782_a();
		IBlockState state = HandbagOutputs.getPlacementState(player.field_70170_p, position);
		if (SyncedConfig.blockBlacklist.contains(state.func_177230_c())) return;

		ItemStack output = HandbagOutputs.capture(player.field_70170_p, position, player);
		if (!HandbagOutputSupply.hasConfiguration(player, output)) return;

		setToolBlock(tool, state);
		setToolActualBlock(tool, state.func_185899_b(player.field_70170_p, position));
		BuildingGadgetsTarget.set(tool, output);
		player.field_71071_by.func_70296_d();
		player.field_71069_bz.func_75142_b();
		callback.cancel();
	}

	@Inject(method = "setToolBlock", at = @At("HEAD"))
	private static void ralrora$clearPreviousTarget(ItemStack tool, IBlockState state, CallbackInfo callback) {
		if (!tool.func_77942_o()) return;
		ItemStack output = new ItemStack(tool.func_77978_p().func_74775_l(BuildingGadgetsTarget.NBT_TARGET));
		// A null state clears the target. So does an output whose item func_149634_a maps to a
		// different block than the state's. A matching block keeps the target.
		if (state == null || Block.func_149634_a(output.func_77973_b()) != state.func_177230_c()) {
			tool.func_77978_p().func_82580_o(BuildingGadgetsTarget.NBT_TARGET);
		}
	}
}
