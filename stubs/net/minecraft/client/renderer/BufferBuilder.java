// Stand-in for Minecraft 1.12.2's BufferBuilder: vertices in a ByteBuffer laid out by the VertexFormat.
package net.minecraft.client.renderer;

import java.nio.*;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement.EnumUsage;

public class BufferBuilder {
    private ByteBuffer byteBuffer;
    private int vertexCount, drawMode;
    private VertexFormat vertexFormat;
    private boolean isDrawing;
    /**
     * The buffer is a heap buffer in native order; the real one is a direct buffer.
     */
    public BufferBuilder(int bufferSizeInts) { byteBuffer = ByteBuffer.allocate(bufferSizeInts * 4).order(ByteOrder.nativeOrder()); }
    private void growBuffer(int bytes) {
        if (byteBuffer.capacity() >= bytes) return;
        ByteBuffer grown = ByteBuffer.allocate(Math.max(bytes, byteBuffer.capacity() * 2)).order(ByteOrder.nativeOrder());
        byteBuffer.clear();
        byteBuffer = (ByteBuffer) grown.put(byteBuffer).clear();
    }
    public void func_181668_a(int mode, VertexFormat format) { // begin
        if (isDrawing) throw new IllegalStateException("Already building!");
        isDrawing = true;
        func_178965_a();
        drawMode = mode; vertexFormat = format;
        byteBuffer.clear();
    }
    public void func_178977_d() { // finishDrawing
        if (!isDrawing) throw new IllegalStateException("Not building!");
        isDrawing = false;
        byteBuffer.position(0);
        byteBuffer.limit(vertexCount * vertexFormat.func_177338_f());
    }
    public void func_178965_a() { vertexCount = 0; } // reset
    public ByteBuffer func_178966_f() { return byteBuffer; } // getByteBuffer
    public VertexFormat func_178973_g() { return vertexFormat; } // getVertexFormat
    public int func_178989_h() { return vertexCount; } // getVertexCount
    public int func_178979_i() { return drawMode; } // getDrawMode
    /**
     * Elements are located by usage, so calls may come in any order and ones missing from the
     * format are skipped; the real builder writes each call to the format's next element in
     * sequence.
     */
    private int element(EnumUsage usage, int index) {
        int offset = vertexFormat.offsetOf(usage, index);
        if (offset < 0) return -1;
        growBuffer((vertexCount + 1) * vertexFormat.func_177338_f());
        return vertexCount * vertexFormat.func_177338_f() + offset;
    }
    private BufferBuilder floats(EnumUsage usage, double... values) {
        int i = element(usage, 0);
        for (int k = 0; i >= 0 && k < values.length; k++) byteBuffer.putFloat(i + 4 * k, (float) values[k]);
        return this;
    }
    /**
     * No translation is added here; the real pos and putPosition add the offset set by
     * setTranslation.
     */
    public BufferBuilder func_181662_b(double x, double y, double z) { return floats(EnumUsage.POSITION, x, y, z); } // pos
    public BufferBuilder func_181666_a(float r, float g, float b, float a) { // color
        int i = element(EnumUsage.COLOR, 0);
        if (i >= 0) putColor(i, (int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), (int) (a * 255.0F));
        return this;
    }
    public BufferBuilder func_187315_a(double u, double v) { return floats(EnumUsage.UV, u, v); } // tex
    public void func_181675_d() { vertexCount++; growBuffer((vertexCount + 1) * vertexFormat.func_177338_f()); } // endVertex
    public void func_178981_a(int[] vertexData) { // addVertexData: whole vertices in this format
        int start = vertexCount * vertexFormat.func_177338_f();
        growBuffer(start + vertexData.length * 4 + vertexFormat.func_177338_f());
        for (int k = 0; k < vertexData.length; k++) byteBuffer.putInt(start + k * 4, vertexData[k]);
        vertexCount += vertexData.length * 4 / vertexFormat.func_177338_f();
    }
    private int last(int back, EnumUsage usage, int index) {
        int offset = vertexFormat.offsetOf(usage, index);
        return offset < 0 ? -1 : (vertexCount - back) * vertexFormat.func_177338_f() + offset;
    }
    public void func_178962_a(int light0, int light1, int light2, int light3) { // putBrightness4: last quad
        int[] lights = {light0, light1, light2, light3};
        for (int v = 0; v < 4; v++) {
            int i = last(4 - v, EnumUsage.UV, 1);
            if (i >= 0) byteBuffer.putInt(i, lights[v]);
        }
    }
    public void func_178987_a(double x, double y, double z) { // putPosition: shifts the last quad
        double[] d = {x, y, z};
        for (int v = 1; v <= 4; v++) {
            int i = last(v, EnumUsage.POSITION, 0);
            for (int k = 0; k < 3; k++) byteBuffer.putFloat(i + 4 * k, (float) d[k] + byteBuffer.getFloat(i + 4 * k));
        }
    }
    public void func_178978_a(float r, float g, float b, int vertexIndex) { // putColorMultiplier
        int i = last(vertexIndex, EnumUsage.COLOR, 0);
        if (i >= 0) putColor(i, (int) ((byteBuffer.get(i) & 0xFF) * r), (int) ((byteBuffer.get(i + 1) & 0xFF) * g), (int) ((byteBuffer.get(i + 2) & 0xFF) * b), byteBuffer.get(i + 3) & 0xFF);
    }
    public void func_178990_f(float r, float g, float b) { // putColorRGB_F4: the last quad, opaque
        for (int v = 1; v <= 4; v++) {
            int i = last(v, EnumUsage.COLOR, 0);
            if (i >= 0) putColor(i, (int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), 255);
        }
    }
    public void func_178975_e(float x, float y, float z) { // putNormal: the last quad
        float[] n = {x, y, z};
        for (int v = 1; v <= 4; v++) {
            int i = last(v, EnumUsage.NORMAL, 0);
            for (int k = 0; i >= 0 && k < 3; k++) byteBuffer.put(i + k, (byte) (int) (n[k] * 127.0F));
        }
    }
    private void putColor(int i, int... rgba) { for (int k = 0; k < 4; k++) byteBuffer.put(i + k, (byte) Math.max(0, Math.min(255, rgba[k]))); }
}
