// Stand-in for LWJGL 2's GL11: draws nothing, keeps the state the code reads back.
package org.lwjgl.opengl;

import java.util.*;

public final class GL11 {
    public static final int GL_LINES = 1, GL_QUADS = 7;
    public static final int GL_LINE_WIDTH = 0xB21, GL_LIGHTING = 0xB50, GL_DEPTH_TEST = 0xB71, GL_ALPHA_TEST = 0xBC0,
            GL_BLEND = 0xBE2, GL_TEXTURE_2D = 0xDE1, GL_POLYGON_OFFSET_FILL = 0x8037;
    private static final Set<Integer> ENABLED = new HashSet<>();
    private static float lineWidth = 1.0F;
    private static boolean depthMask = true;
    private static int matrixDepth;
    public static void glEnable(int cap) { ENABLED.add(cap); }
    public static void glDisable(int cap) { ENABLED.remove(cap); }
    public static boolean glIsEnabled(int cap) { return ENABLED.contains(cap); }
    public static void glLineWidth(float width) { lineWidth = width; }
    public static float glGetFloat(int pname) {
        if (pname != GL_LINE_WIDTH) throw new IllegalArgumentException("no stand-in state for " + pname);
        return lineWidth;
    }
    public static void glDepthMask(boolean flag) { depthMask = flag; }
    public static boolean getDepthMask() { return depthMask; }
    public static void glPushMatrix() { matrixDepth++; }
    public static void glPopMatrix() {
        if (--matrixDepth < 0) {
            matrixDepth = 0;
            throw new IllegalStateException("matrix stack underflow");
        }
    }
    public static int getMatrixDepth() { return matrixDepth; }
}
