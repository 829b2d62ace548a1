// Stand-in for Minecraft 1.12.2's Tessellator: draw() copies the vertices to the host-readable DRAWN.
package net.minecraft.client.renderer;

import java.nio.ByteBuffer;
import java.util.*;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement.EnumUsage;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    public static final List<Drawn> DRAWN = new ArrayList<>();
    private final BufferBuilder buffer = new BufferBuilder(0x8000);
    public static Tessellator func_178181_a() { return INSTANCE; } // getInstance
    public BufferBuilder func_178180_c() { return buffer; } // getBuffer
    /**
     * Nothing reaches OpenGL; the finished vertices are copied into DRAWN, which keeps only the
     * latest 4096 draws.
     */
    public void func_78381_a() { // draw
        buffer.func_178977_d();
        if (DRAWN.size() >= 4096) DRAWN.remove(0);
        DRAWN.add(new Drawn(buffer));
        buffer.func_178965_a();
    }
    public static final class Drawn {
        public final int mode, vertexCount;
        public final VertexFormat format;
        public final ByteBuffer data;
        Drawn(BufferBuilder from) {
            mode = from.func_178979_i(); format = from.func_178973_g(); vertexCount = from.func_178989_h();
            ByteBuffer source = from.func_178966_f().duplicate();
            data = ByteBuffer.allocate(source.remaining()).order(from.func_178966_f().order());
            data.put(source).flip();
        }
        public float[] position(int v) {
            int i = v * format.func_177338_f() + format.offsetOf(EnumUsage.POSITION, 0);
            return new float[] {data.getFloat(i), data.getFloat(i + 4), data.getFloat(i + 8)};
        }
        public int[] color(int v) {
            int offset = format.offsetOf(EnumUsage.COLOR, 0), i = v * format.func_177338_f() + offset;
            if (offset < 0) return null;
            return new int[] {data.get(i) & 0xFF, data.get(i + 1) & 0xFF, data.get(i + 2) & 0xFF, data.get(i + 3) & 0xFF};
        }
    }
}
