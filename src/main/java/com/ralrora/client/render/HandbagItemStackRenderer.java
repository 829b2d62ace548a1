/*
 * Draws the handbag item by loading the stack into one shared TileHandbag and passing it to the
 * tile entity renderer dispatcher at the origin. The call without partial ticks forwards the
 * client's current value. An empty stack draws nothing.
 */
package com.ralrora.client.render;

import com.ralrora.tile.TileHandbag;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renders the handbag item through its tile entity renderer.
 */
@SideOnly(Side.CLIENT)
public final class HandbagItemStackRenderer extends TileEntityItemStackRenderer {
    /**
     * A single instance is reused by every render. Its stack is replaced before each draw, so it
     * holds whichever stack was rendered last.
     */
    private static final TileHandbag ITEM_TILE = new TileHandbag();

    @Override
    public void func_179022_a(@Nonnull final ItemStack stack) {
        // Use the current render partial ticks.
        func_192838_a(stack, Minecraft.func_71410_x().func_184121_ak());
    }

    @Override
    public void func_192838_a(@Nonnull final ItemStack stack, final float partialTicks) {
        if (stack.func_190926_b()) {
            return;
        }
        ITEM_TILE.setHandbagStack(stack);
        TileEntityRendererDispatcher.field_147556_a.func_147549_a(ITEM_TILE, 0.0d, 0.0d, 0.0d, partialTicks);
    }
}
