// Stand-in for Minecraft 1.12.2's RenderHelper: item lighting on or off.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74518_a() { GlStateManager.func_179140_f(); } // disableStandardItemLighting
    public static void func_74520_c() { GlStateManager.func_179145_e(); } // enableGUIStandardItemLighting
}
