/*
 * Redirects the block draw in BlockBuildEntityRender.doRender. When the entity has a stored output
 * stack, a BuildingGadgetPreview built from the entity's world and that stack draws it at the
 * entity's position. In every other case, the dispatcher draws the original state.
 */
package com.ralrora.mixin.buildinggadgets;

import com.ralrora.client.render.BuildingGadgetPreview;
import com.ralrora.integration.BuildingGadgetsEntity;
import com.direwolf20.buildinggadgets.common.entities.BlockBuildEntity;
import com.direwolf20.buildinggadgets.common.entities.BlockBuildEntityRender;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = BlockBuildEntityRender.class, remap = false)
public abstract class MixinBlockBuildEntityRender {

    @Redirect(
        method = "doRender(Lcom/direwolf20/buildinggadgets/common/entities/BlockBuildEntity;DDDFF)V",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/renderer/BlockRendererDispatcher;renderBlockBrightness(Lnet/minecraft/block/state/IBlockState;F)V",
            remap = true)
    )
    private void ralrora$renderConfiguredBlock(BlockRendererDispatcher dispatcher, IBlockState state,
            float brightness, BlockBuildEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        ItemStack output = ((BuildingGadgetsEntity) entity).ralrora$getOutput();
        // The preview is tried only in tool mode 1, without construction paste, and when
        // func_190926_b is false for the stored stack.
        if (entity.getToolMode() == 1 && !entity.getUsingConstructionPaste() && !output.func_190926_b()) {
            BuildingGadgetPreview preview = new BuildingGadgetPreview(entity.func_130014_f_(), output);
            preview.setPosition(entity.func_180425_c());
            // A true result means the preview has done the drawing; false falls through to the
            // dispatcher call below.
            if (preview.render(dispatcher, state, brightness)) {
                return;
            }
        }
        // Makes the renderBlockBrightness call this redirect replaced, with the unchanged state
        // and brightness.
        dispatcher.func_175016_a(state, brightness);
    }
}
