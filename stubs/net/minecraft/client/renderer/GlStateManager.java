// Stand-in for Minecraft 1.12.2's GlStateManager: forwards the state calls the code makes to the GL11 stand-in
// (which keeps capabilities, depth mask, line width, matrix depth and colour); transforms are not kept.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {
    public static void func_179094_E() { // pushMatrix
        GL11.glPushMatrix();
    }

    public static void func_179121_F() { // popMatrix
        GL11.glPopMatrix();
    }

    public static void func_179137_b(double x, double y, double z) { // translate
    }

    public static void func_179114_b(float angle, float x, float y, float z) { // rotate
    }

    public static void func_179152_a(float x, float y, float z) { // scale
    }

    public static void func_187441_d(float width) { // glLineWidth
        GL11.glLineWidth(width);
    }

    public static void func_179098_w() { // enableTexture2D
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public static void func_179090_x() { // disableTexture2D
        GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

    public static void func_179147_l() { // enableBlend
        GL11.glEnable(GL11.GL_BLEND);
    }

    public static void func_179084_k() { // disableBlend
        GL11.glDisable(GL11.GL_BLEND);
    }

    public static void func_179141_d() { // enableAlpha
        GL11.glEnable(GL11.GL_ALPHA_TEST);
    }

    public static void func_179118_c() { // disableAlpha
        GL11.glDisable(GL11.GL_ALPHA_TEST);
    }

    public static void func_179145_e() { // enableLighting
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    public static void func_179140_f() { // disableLighting
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    public static void func_179126_j() { // enableDepth
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    public static void func_179097_i() { // disableDepth
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    public static void func_179088_q() { // enablePolygonOffset
        GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
    }

    public static void func_179113_r() { // disablePolygonOffset
        GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
    }

    public static void func_179091_B() { // enableRescaleNormal
        GL11.glEnable(GL11.GL_RESCALE_NORMAL);
    }

    public static void func_179101_C() { // disableRescaleNormal
        GL11.glDisable(GL11.GL_RESCALE_NORMAL);
    }

    public static void func_179136_a(float factor, float units) { // doPolygonOffset
    }

    public static void func_179132_a(boolean flag) { // depthMask
        GL11.glDepthMask(flag);
    }

    public static void func_179131_c(float r, float g, float b, float a) { // color
        GL11.glColor4f(r, g, b, a);
    }

    public static void func_187428_a(SourceFactor srcColor, DestFactor dstColor, SourceFactor srcAlpha,
                                     DestFactor dstAlpha) { // tryBlendFuncSeparate
    }

    public enum SourceFactor {
        ZERO, ONE, SRC_ALPHA, ONE_MINUS_SRC_ALPHA, DST_COLOR, ONE_MINUS_DST_COLOR
    }

    public enum DestFactor {
        ZERO, ONE, SRC_ALPHA, ONE_MINUS_SRC_ALPHA, SRC_COLOR, ONE_MINUS_SRC_COLOR
    }
}
