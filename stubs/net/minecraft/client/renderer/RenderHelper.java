// Stand-in for Minecraft 1.12.2's RenderHelper: the standard item lighting switches (lighting on or off).
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74519_b() { // enableStandardItemLighting
        GlStateManager.func_179145_e();
    }

    public static void func_74518_a() { // disableStandardItemLighting
        GlStateManager.func_179140_f();
    }

    public static void func_74520_c() { // enableGUIStandardItemLighting
        func_74519_b();
    }
}
