// Stand-in for Minecraft 1.12.2's GlStateManager: state calls go to the GL11 stand-in.
package net.minecraft.client.renderer;

import static org.lwjgl.opengl.GL11.*;

public class GlStateManager {
    public static void func_179094_E() { glPushMatrix(); } // pushMatrix
    public static void func_179121_F() { glPopMatrix(); } // popMatrix
    public static void func_179137_b(double x, double y, double z) { } // translate
    public static void func_179114_b(float angle, float x, float y, float z) { } // rotate
    public static void func_179152_a(float x, float y, float z) { } // scale
    public static void func_187441_d(float width) { glLineWidth(width); } // glLineWidth
    public static void func_179098_w() { glEnable(GL_TEXTURE_2D); } // enableTexture2D
    public static void func_179090_x() { glDisable(GL_TEXTURE_2D); } // disableTexture2D
    public static void func_179147_l() { glEnable(GL_BLEND); } // enableBlend
    public static void func_179084_k() { glDisable(GL_BLEND); } // disableBlend
    public static void func_179141_d() { glEnable(GL_ALPHA_TEST); } // enableAlpha
    public static void func_179118_c() { glDisable(GL_ALPHA_TEST); } // disableAlpha
    public static void func_179145_e() { glEnable(GL_LIGHTING); } // enableLighting
    public static void func_179140_f() { glDisable(GL_LIGHTING); } // disableLighting
    public static void func_179126_j() { glEnable(GL_DEPTH_TEST); } // enableDepth
    public static void func_179097_i() { glDisable(GL_DEPTH_TEST); } // disableDepth
    public static void func_179088_q() { glEnable(GL_POLYGON_OFFSET_FILL); } // enablePolygonOffset
    public static void func_179113_r() { glDisable(GL_POLYGON_OFFSET_FILL); } // disablePolygonOffset
    public static void func_179136_a(float factor, float units) { } // doPolygonOffset
    public static void func_179132_a(boolean flag) { glDepthMask(flag); } // depthMask
    public static void func_179131_c(float r, float g, float b, float a) { } // color
    public static void func_187428_a(SourceFactor srcColor, DestFactor dstColor, SourceFactor srcAlpha, DestFactor dstAlpha) { } // tryBlendFuncSeparate
    public enum SourceFactor { ONE, SRC_ALPHA }
    public enum DestFactor { ZERO, ONE_MINUS_SRC_ALPHA }
}
