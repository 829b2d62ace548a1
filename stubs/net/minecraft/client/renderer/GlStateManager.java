// Stand-in for Minecraft 1.12.2's GlStateManager: matrix and line width go to the GL11 stand-in, other state is not kept.
package net.minecraft.client.renderer;

import static org.lwjgl.opengl.GL11.*;

public class GlStateManager {
    public static void func_179094_E() { glPushMatrix(); } // pushMatrix
    public static void func_179121_F() { glPopMatrix(); } // popMatrix
    public static void func_179137_b(double x, double y, double z) { } // translate
    public static void func_179114_b(float angle, float x, float y, float z) { } // rotate
    public static void func_179152_a(float x, float y, float z) { } // scale
    public static void func_187441_d(float width) { glLineWidth(width); } // glLineWidth
    public static void func_179098_w() { } // enableTexture2D
    public static void func_179090_x() { } // disableTexture2D
    public static void func_179147_l() { } // enableBlend
    public static void func_179084_k() { } // disableBlend
    public static void func_179141_d() { } // enableAlpha
    public static void func_179118_c() { } // disableAlpha
    public static void func_179145_e() { } // enableLighting
    public static void func_179140_f() { } // disableLighting
    public static void func_179126_j() { } // enableDepth
    public static void func_179097_i() { } // disableDepth
    public static void func_179088_q() { } // enablePolygonOffset
    public static void func_179113_r() { } // disablePolygonOffset
    public static void func_179136_a(float factor, float units) { } // doPolygonOffset
    public static void func_179132_a(boolean flag) { } // depthMask
    public static void func_179131_c(float r, float g, float b, float a) { } // color
    public static void func_187428_a(SourceFactor srcColor, DestFactor dstColor, SourceFactor srcAlpha, DestFactor dstAlpha) { } // tryBlendFuncSeparate
    public enum SourceFactor { ONE, SRC_ALPHA }
    public enum DestFactor { ZERO, ONE_MINUS_SRC_ALPHA }
}
