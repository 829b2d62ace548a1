// Stand-in for Building Gadgets' BlockBuildEntityRender.
package com.direwolf20.buildinggadgets.common.entities;
import net.minecraft.block.state.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
/**
 * A plain class in this stub; the mod's renderer extends Minecraft's Render.
 */
public class BlockBuildEntityRender {
    public void doRender(BlockBuildEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        IBlockState state = entity.getSetBlock();
        if (state == null) return;
        BlockRendererDispatcher dispatcher = Minecraft.func_71410_x().func_175602_ab();
        GlStateManager.func_179094_E(); // pushMatrix
        GlStateManager.func_179137_b(x, y, z); // translate
        dispatcher.func_175016_a(state, 1.0F); // renderBlockBrightness
        GlStateManager.func_179121_F(); // popMatrix
    }
}
