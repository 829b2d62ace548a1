// Stand-in for LWJGL 2's GL11: draws nothing, keeps the line width the code reads back and checks matrix pops.
package org.lwjgl.opengl;

public final class GL11 {
    public static final int GL_LINES = 1, GL_QUADS = 7, GL_LINE_WIDTH = 0xB21;
    private static float lineWidth = 1.0F;
    private static int matrixDepth;
    public static void glLineWidth(float width) { lineWidth = width; }
    public static float glGetFloat(int pname) {
        if (pname != GL_LINE_WIDTH) throw new IllegalArgumentException("no stand-in state for " + pname);
        return lineWidth;
    }
    public static void glPushMatrix() { matrixDepth++; }
    public static void glPopMatrix() {
        if (--matrixDepth < 0) {
            matrixDepth = 0;
            throw new IllegalStateException("matrix stack underflow");
        }
    }
}
