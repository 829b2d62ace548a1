// Stand-in for LWJGL 2's GL11: the OpenGL 1.1 constants the code names and a device that draws nothing but keeps
// the little state the code reads back (line width, enabled capabilities, depth mask, matrix depth, colour).
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

public final class GL11 {
    public static final int GL_LINES = 1, GL_QUADS = 7;
    public static final int GL_LINE_WIDTH = 0xB21, GL_LIGHTING = 0xB50, GL_DEPTH_TEST = 0xB71, GL_ALPHA_TEST = 0xBC0,
            GL_BLEND = 0xBE2, GL_TEXTURE_2D = 0xDE1, GL_POLYGON_OFFSET_FILL = 0x8037, GL_RESCALE_NORMAL = 0x803A;

    private static final Set<Integer> ENABLED = new HashSet<Integer>();
    private static float lineWidth = 1.0F;
    private static boolean depthMask = true;
    private static int matrixDepth;
    private static final float[] COLOR = {1.0F, 1.0F, 1.0F, 1.0F};

    private GL11() {
    }

    public static void glEnable(int cap) {
        ENABLED.add(cap);
    }

    public static void glDisable(int cap) {
        ENABLED.remove(cap);
    }

    public static boolean glIsEnabled(int cap) {
        return ENABLED.contains(cap);
    }

    public static void glLineWidth(float width) {
        lineWidth = width;
    }

    public static float glGetFloat(int pname) {
        if (pname == GL_LINE_WIDTH) {
            return lineWidth;
        }
        throw new IllegalArgumentException("no stand-in state for " + pname);
    }

    public static void glDepthMask(boolean flag) {
        depthMask = flag;
    }

    /** Host-only: the depth mask, since the stand-in has no glGetBoolean. */
    public static boolean getDepthMask() {
        return depthMask;
    }

    public static void glPushMatrix() {
        matrixDepth++;
    }

    public static void glPopMatrix() {
        if (--matrixDepth < 0) {
            matrixDepth = 0;
            throw new IllegalStateException("matrix stack underflow");
        }
    }

    /** Host-only: pushes not yet popped. */
    public static int getMatrixDepth() {
        return matrixDepth;
    }

    public static void glColor4f(float r, float g, float b, float a) {
        COLOR[0] = r;
        COLOR[1] = g;
        COLOR[2] = b;
        COLOR[3] = a;
    }

    /** Host-only: the current colour (r, g, b, a). */
    public static float[] getColor() {
        return COLOR.clone();
    }
}
