// Stand-in for Minecraft 1.12.2's Tessellator: one shared BufferBuilder; draw() hands the vertices on (to the
// host-readable list DRAWN, since no pixels are drawn) and resets the buffer.
package net.minecraft.client.renderer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement.EnumUsage;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator(0x8000);
    /** Host-only: every draw so far, oldest first (the host or a test clears it; capped at 4096). */
    public static final List<Drawn> DRAWN = new ArrayList<Drawn>();

    private final BufferBuilder buffer;

    public Tessellator(int bufferSize) {
        buffer = new BufferBuilder(bufferSize);
    }

    public static Tessellator func_178181_a() { // getInstance
        return INSTANCE;
    }

    public BufferBuilder func_178180_c() { // getBuffer
        return buffer;
    }

    public void func_78381_a() { // draw
        buffer.func_178977_d();
        if (DRAWN.size() >= 4096) {
            DRAWN.remove(0);
        }
        DRAWN.add(new Drawn(buffer));
        buffer.func_178965_a();
    }

    /** Host-only: a copy of one draw's vertices. */
    public static final class Drawn {
        public final int mode;
        public final VertexFormat format;
        public final int vertexCount;
        public final ByteBuffer data;

        Drawn(BufferBuilder from) {
            mode = from.func_178979_i();
            format = from.func_178973_g();
            vertexCount = from.func_178989_h();
            ByteBuffer source = from.func_178966_f().duplicate();
            data = ByteBuffer.allocate(source.remaining()).order(from.func_178966_f().order());
            data.put(source).flip();
        }

        /** x, y, z of vertex v. */
        public float[] position(int v) {
            int i = v * format.func_177338_f() + format.offsetOf(EnumUsage.POSITION, 0);
            return new float[] {data.getFloat(i), data.getFloat(i + 4), data.getFloat(i + 8)};
        }

        /** r, g, b, a (0-255) of vertex v, or null when the format has no colour. */
        public int[] color(int v) {
            int offset = format.offsetOf(EnumUsage.COLOR, 0);
            if (offset < 0) {
                return null;
            }
            int i = v * format.func_177338_f() + offset;
            return new int[] {data.get(i) & 0xFF, data.get(i + 1) & 0xFF, data.get(i + 2) & 0xFF, data.get(i + 3) & 0xFF};
        }
    }
}
