/*
 * Builds an outline for the preview from the quads already written to a block vertex buffer and
 * draws it as translucent black lines. capture reads each group of four vertex positions and snaps
 * them to a 1/4096 grid. It turns each quad with area into edges tagged with its unit normal,
 * while recording which vertices connect. Each edge is then split at neighbouring vertices lying
 * on it and merged into a map keyed by unordered endpoints, so matching segments from different
 * quads become one Edge that records how their faces meet. render skips the edges that are only
 * seams within one plane.
 */
package com.ralrora.client.render;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Collects the edges of the quads in a preview buffer and draws those that
 * are not seams between coplanar faces as lines.
 */
@SideOnly(Side.CLIENT)
public final class PlacementPreviewOutline {
    private static final float OUTLINE_ALPHA = 0.6F;
    private static final float OUTLINE_WIDTH = 1.0F;
    /**
     * Coordinates are snapped to multiples of 1/4096 so that vertices shared between quads compare
     * equal as map keys.
     */
    private static final double POSITION_SCALE = 4096.0D;
    /**
     * This is one snap step squared: a vertex counts as lying on an edge when within 1/4096 of it.
     */
    private static final double POSITION_EPSILON_SQUARED = 1.0D / (POSITION_SCALE * POSITION_SCALE);
    /**
     * Normals with a dot product of at least this, under about 0.8 degrees apart, count as
     * coplanar. The absolute value is used, so opposite-facing faces count too.
     */
    private static final double COPLANAR_DOT = 0.9999D;

    private final Collection<Edge> edges;

    private PlacementPreviewOutline(Collection<Edge> edges) {
        this.edges = edges;
    }

    public static PlacementPreviewOutline capture(BufferBuilder buffer) {
        ByteBuffer data = buffer.func_178966_f();
        int stride = buffer.func_178973_g().func_177338_f();
        int positionOffset = buffer.func_178973_g().func_181720_d(0);
        List<Edge> raw = new ArrayList<Edge>();
        Map<Vec3d, List<Vec3d>> neighbours = new HashMap<Vec3d, List<Vec3d>>();
        // The test v + 3 < count skips a trailing group of fewer than four vertices.
        for (int v = 0; v + 3 < buffer.func_178989_h(); v += 4) {
            Vec3d[] face = new Vec3d[4];
            for (int i = 0; i < face.length; i++) {
                int index = (v + i) * stride + positionOffset;
                // The position is the format's first element: three floats four bytes apart.
                face[i] = new Vec3d(round(data.getFloat(index)),
                        round(data.getFloat(index + 4)), round(data.getFloat(index + 8)));
            }
            Vec3d normal = getNormal(face);
            // getNormal returns the ZERO constant itself for a face with no area, so an identity
            // check is enough.
            if (normal == Vec3d.field_186680_a) {
                continue;
            }
            for (int i = 0; i < face.length; i++) {
                Vec3d start = face[i];
                Vec3d end = face[(i + 1) % face.length];
                if (!start.equals(end)) {
                    raw.add(new Edge(start, end, normal));
                    // Both endpoints become keys, so any vertex found in a neighbour list can
                    // itself be looked up in appendEdge.
                    neighbours.computeIfAbsent(start, ignored -> new ArrayList<Vec3d>()).add(end);
                    neighbours.computeIfAbsent(end, ignored -> new ArrayList<Vec3d>()).add(start);
                }
            }
        }
        // Splitting starts only after all quads are read, because the vertices that split an edge
        // may come from later quads.
        Map<EdgeKey, Edge> edges = new HashMap<EdgeKey, Edge>();
        for (Edge edge : raw) {
            appendEdge(edges, neighbours, edge);
        }
        return new PlacementPreviewOutline(edges.values());
    }

    /**
     * Lines carry only position and colour, so texturing is off while they draw, and the previous
     * line width is read from GL and restored afterwards. Edges seen on one face only are drawn,
     * as are creases; an edge flagged seam but not crease is skipped.
     */
    public void render(Tessellator tessellator) {
        if (edges.isEmpty()) {
            return;
        }
        float lineWidth = GL11.glGetFloat(GL11.GL_LINE_WIDTH);
        GlStateManager.func_187441_d(OUTLINE_WIDTH);
        GlStateManager.func_179090_x();
        try {
            BufferBuilder buffer = tessellator.func_178180_c();
            buffer.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181706_f);
            for (Edge edge : edges) {
                if (edge.seam && !edge.crease) {
                    continue;
                }
                buffer.func_181662_b(edge.from.field_72450_a, edge.from.field_72448_b, edge.from.field_72449_c)
                        .func_181666_a(0.0F, 0.0F, 0.0F, OUTLINE_ALPHA).func_181675_d();
                buffer.func_181662_b(edge.to.field_72450_a, edge.to.field_72448_b, edge.to.field_72449_c)
                        .func_181666_a(0.0F, 0.0F, 0.0F, OUTLINE_ALPHA).func_181675_d();
            }
            tessellator.func_78381_a();
        } finally {
            GlStateManager.func_179098_w();
            GlStateManager.func_187441_d(lineWidth);
        }
    }

    private static double round(float coordinate) {
        return Math.round(coordinate * POSITION_SCALE) / POSITION_SCALE;
    }

    /**
     * Tries the cross product from corner 0 with each following pair, so a quad with two
     * coinciding corners still gets a normal from its other triangle. The result is scaled to unit
     * length.
     */
    private static Vec3d getNormal(Vec3d[] face) {
        for (int i = 1; i < face.length - 1; i++) {
            Vec3d normal = face[i].func_178788_d(face[0]).func_72431_c(face[i + 1].func_178788_d(face[0]));
            double lengthSquared = normal.func_189985_c();
            if (lengthSquared > 0.0D) {
                return normal.func_186678_a(1.0D / Math.sqrt(lengthSquared));
            }
        }
        return Vec3d.field_186680_a;
    }

    /**
     * Splits the source edge at every neighbouring vertex lying on it, so its segments match the
     * shorter edges of adjacent quads.
     */
    private static void appendEdge(Map<EdgeKey, Edge> edges, Map<Vec3d, List<Vec3d>> neighbours, Edge source) {
        Vec3d start = source.from;
        Vec3d axis = source.to.func_178788_d(start);
        // This is never zero, since capture drops edges whose ends coincide.
        double lengthSquared = axis.func_189985_c();
        double previous = 0.0D;
        while (!start.equals(source.to)) {
            Vec3d next = source.to;
            double nextProgress = 1.0D;
            // Only vertices linked by an edge to the current start or to the source's end are
            // considered.
            for (Vec3d corner : new Vec3d[] { start, source.to }) {
                for (Vec3d other : neighbours.get(corner)) {
                    // progress is the candidate's projection along the edge, 0 at from and 1 at
                    // to. For an edge from (0,0,0) to (1,0,0), a neighbour at (0.5,0,0) gives 0.5,
                    // lies on the line, and splits it in two.
                    double progress = other.func_178788_d(source.from).func_72430_b(axis) / lengthSquared;
                    // Keeping only values strictly between the last split and the best so far
                    // picks the nearest point ahead, so each pass advances and the loop ends at
                    // source.to.
                    if (progress <= previous || progress >= nextProgress) {
                        continue;
                    }
                    Vec3d point = source.from.func_178787_e(axis.func_186678_a(progress));
                    if (other.func_72436_e(point) > POSITION_EPSILON_SQUARED) {
                        continue;
                    }
                    next = other;
                    nextProgress = progress;
                }
            }
            EdgeKey key = new EdgeKey(start, next);
            Edge edge = edges.get(key);
            if (edge == null) {
                edges.put(key, new Edge(start, next, source.normal));
            } else {
                // A segment already present from another quad records how the two faces relate
                // instead of being added twice.
                edge.addFace(source);
            }
            start = next;
            previous = nextProgress;
        }
    }

    /**
     * inward is the normal crossed with the edge direction; it lies in the face and points to one
     * side of the edge. Quads sharing an edge in one plane traverse it in opposite directions, so
     * their inwards point opposite ways.
     */
    private static final class Edge {
        private final Vec3d from;
        private final Vec3d to;
        private final Vec3d normal;
        private final Vec3d inward;
        private boolean seam;
        private boolean crease;

        private Edge(Vec3d from, Vec3d to, Vec3d normal) {
            this.from = from;
            this.to = to;
            this.normal = normal;
            this.inward = normal.func_72431_c(to.func_178788_d(from));
        }

        /**
         * Two adjacent squares in the plane y = 1 have a normal dot of 1 and an inward dot of -1,
         * so their shared edge becomes a seam. A wall meeting a floor gives a normal dot of 0 and
         * a crease.
         */
        private void addFace(Edge other) {
            if (Math.abs(normal.func_72430_b(other.normal)) < COPLANAR_DOT) {
                crease = true;
            } else if (inward.func_72430_b(other.inward) < 0.0D) {
                seam = true;
            }
        }
    }

    /**
     * Two keys are equal for the same two points in either order, and the summed hash codes agree
     * with that, so an adjacent quad's reversed edge finds the same entry.
     */
    private static final class EdgeKey {
        private final Vec3d from;
        private final Vec3d to;

        private EdgeKey(Vec3d a, Vec3d b) {
            from = a;
            to = b;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof EdgeKey)) {
                return false;
            }
            EdgeKey other = (EdgeKey) obj;
            return from.equals(other.from) && to.equals(other.to)
                    || from.equals(other.to) && to.equals(other.from);
        }

        @Override
        public int hashCode() {
            return from.hashCode() + to.hashCode();
        }
    }
}
