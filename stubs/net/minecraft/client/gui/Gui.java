// Stand-in for Minecraft 1.12.2's Gui: draws text only (through the FontRenderer).
package net.minecraft.client.gui;

public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) { } // drawRect
    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) { font.func_175063_a(text, (float) (x - font.func_78256_a(text) / 2), (float) y, color); } // drawCenteredString
    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) { } // drawTexturedModalRect
    public static void func_152125_a(int x, int y, float u, float v, int uW, int vH, int w, int h, float tileW, float tileH) { } // drawScaledCustomSizeModalRect
}
