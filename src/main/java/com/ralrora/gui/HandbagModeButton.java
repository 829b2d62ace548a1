/*
 * Draws a small client-side button whose icon follows a handbag mode read from a supplier on every
 * draw, so the icon changes with the mode without rebuilding the button. The button is built at
 * the origin and moved by setPosition. Each draw picks a texture column from the current mode and
 * a row from the hover state, then scales that texture cell into the button's area.
 */
package com.ralrora.gui;

import com.ralrora.item.HandbagMode;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class HandbagModeButton extends GuiButton
{
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("ralrora", "textures/guis/modes.png");
    private static final int BUTTON_SIZE = 12;
    /**
     * Each icon occupies a 24x24 cell of the 128x64 sheet, so column n starts at x = 24 * n.
     */
    private static final int TEXTURE_CELL_SIZE = 24;
    private static final int TEXTURE_WIDTH = 128;
    private static final int TEXTURE_HEIGHT = 64;

    /**
     * Queried on each draw and each getMode call, never cached.
     */
    private final Supplier<HandbagMode> mode;

    public HandbagModeButton(int buttonId, Supplier<HandbagMode> mode)
    {
        // Starts at 0,0 with an empty label; setPosition must place it before it lands where it
        // belongs.
        super(buttonId, 0, 0, BUTTON_SIZE, BUTTON_SIZE, "");
        this.mode = mode;
    }

    public void setPosition(int x, int y)
    {
        this.field_146128_h = x;
        this.field_146129_i = y;
    }

    public HandbagMode getMode()
    {
        return mode.get();
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
    {
        // A hidden button also skips the hover update, so field_146123_n keeps its last value.
        if (!field_146125_m)
        {
            return;
        }

        // Half-open bounds: the hover area ends just before x + width and y + height.
        field_146123_n = mouseX >= field_146128_h
                && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f
                && mouseY < field_146129_i + field_146121_g;
        // Column selects the mode; the hovered icon sits one row down.
        int textureX = getMode().getTextureColumn() * TEXTURE_CELL_SIZE;
        int textureY = field_146123_n ? TEXTURE_CELL_SIZE : 0;

        mc.func_110434_K().func_110577_a(TEXTURE);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179147_l();
        // Alpha blending lets the transparent pixels of the icon show what lies underneath.
        GlStateManager.func_187428_a(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE,
                GlStateManager.DestFactor.ZERO);
        // The full 24x24 source cell is scaled into the 12x12 button; for example, column 2 while
        // hovered reads from 48,24.
        func_152125_a(field_146128_h, field_146129_i, textureX, textureY,
                TEXTURE_CELL_SIZE, TEXTURE_CELL_SIZE, field_146120_f, field_146121_g,
                TEXTURE_WIDTH, TEXTURE_HEIGHT);
        func_146119_b(mc, mouseX, mouseY);
    }
}
