/*
 * Replaces the block drawn in the builder and exchanger overlays with a configured-output preview
 * when the tool holds a target. For the builder, the forEach redirect puts a BuildingGadgetPreview
 * in a thread-local and moves it to each position before the original per-position lambda runs.
 * The lambda's render call then reads the preview from there. For the exchanger, the
 * getActualState redirect records the position, and the first render call in that method consumes
 * it.
 */
package com.ralrora.mixin.buildinggadgets;

import com.ralrora.client.render.BuildingGadgetPreview;
import com.ralrora.integration.BuildingGadgetsTarget;
import com.direwolf20.buildinggadgets.common.tools.ToolRenders;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = ToolRenders.class, remap = false)
public abstract class MixinToolRenders {
	/**
	 * Set only while renderBuilderOverlay iterates; outside that, the lambda finds null and
	 * renders normally.
	 */
	@Unique
	private static final ThreadLocal<BuildingGadgetPreview> ralrora$preview = new ThreadLocal<>();

	@Redirect(method = "renderBuilderOverlay",
			at = @At(value = "INVOKE", target = "Ljava/util/List;forEach(Ljava/util/function/Consumer;)V"))
	private static void ralrora$renderPreviews(List<BlockPos> positions, Consumer<BlockPos> children,
			RenderWorldLastEvent event, EntityPlayer player, ItemStack tool) {
		BuildingGadgetPreview outer = ralrora$preview.get();
		BuildingGadgetPreview preview = new BuildingGadgetPreview(player, tool);
		ralrora$preview.set(preview);
		try {
			positions.forEach(position -> {
				preview.setPosition(position);
				children.accept(position);
			});
		} finally {
			// Restoring the outer preview, rather than always clearing, keeps a nested overlay
			// render from erasing the preview of the render that called it.
			if (outer == null) ralrora$preview.remove();
			else ralrora$preview.set(outer);
		}
	}

	@Redirect(method = "lambda$renderBuilderOverlay$1",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/BlockRendererDispatcher;renderBlockBrightness(Lnet/minecraft/block/state/IBlockState;F)V",
					remap = true))
	private static void ralrora$renderConfiguredBlock(BlockRendererDispatcher dispatcher, IBlockState state,
			float brightness) {
		BuildingGadgetPreview preview = ralrora$preview.get();
		// A false return from render falls back to the stock brightness render, just as a missing
		// preview does.
		if (preview == null || !preview.render(dispatcher, state, brightness)) dispatcher.func_175016_a(state, brightness);
	}

	// Position captured from the exchanger's getActualState call, consumed by the following render call
	@Unique
	private static final ThreadLocal<BlockPos> ralrora$exchangerPosition = new ThreadLocal<>();

	@Redirect(method = "renderExchangerOverlay",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/BlockRendererDispatcher;renderBlockBrightness(Lnet/minecraft/block/state/IBlockState;F)V",
					ordinal = 0, remap = true))
	private static void ralrora$renderExchangerBlock(BlockRendererDispatcher dispatcher, IBlockState state,
			float brightness, RenderWorldLastEvent event, EntityPlayer player, ItemStack tool) {
		// With no target, the stock call runs; the getActualState hook records nothing in that
		// case either.
		if (BuildingGadgetsTarget.get(tool).func_190926_b()) {
			dispatcher.func_175016_a(state, brightness);
			return;
		}
		BuildingGadgetPreview preview = new BuildingGadgetPreview(player, tool);
		BlockPos position = ralrora$exchangerPosition.get();
		// Removing right after reading stops a position from one frame leaking into a later one.
		// When none was recorded, the player's func_180425_c position is used.
		ralrora$exchangerPosition.remove();
		preview.setPosition(position == null ? player.func_180425_c() : position);
		if (!preview.render(dispatcher, state, brightness)) dispatcher.func_175016_a(state, brightness);
	}

	@Redirect(method = "renderExchangerOverlay",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/block/state/IBlockState;getActualState(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/util/math/BlockPos;)Lnet/minecraft/block/state/IBlockState;",
					remap = true))
	private static IBlockState ralrora$retainExchangerState(IBlockState state, IBlockAccess world, BlockPos position,
			RenderWorldLastEvent event, EntityPlayer player, ItemStack tool) {
		// Each getActualState call in renderExchangerOverlay overwrites the recorded position, and
		// the unresolved state is returned so the preview gets the base state.
		if (BuildingGadgetsTarget.get(tool).func_190926_b()) return state.func_185899_b(world, position);
		ralrora$exchangerPosition.set(position);
		return state;
	}

}
