// Stand-in for Minecraft 1.12.2's BufferBuilder: vertices kept in a ByteBuffer (native byte order) laid out as the
// VertexFormat says: position floats, colour bytes r g b a, texture floats, lightmap shorts, normal bytes.
package net.minecraft.client.renderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement.EnumUsage;

public class BufferBuilder {
    private ByteBuffer byteBuffer;
    private int vertexCount;
    private int drawMode;
    private VertexFormat vertexFormat;
    private boolean isDrawing;

    public BufferBuilder(int bufferSizeInts) {
        byteBuffer = ByteBuffer.allocate(bufferSizeInts * 4).order(ByteOrder.nativeOrder());
    }

    private void growBuffer(int bytes) {
        if (byteBuffer.capacity() < bytes) {
            ByteBuffer grown = ByteBuffer.allocate(Math.max(bytes, byteBuffer.capacity() * 2)).order(ByteOrder.nativeOrder());
            byteBuffer.clear();
            grown.put(byteBuffer);
            grown.clear();
            byteBuffer = grown;
        }
    }

    public void func_181668_a(int mode, VertexFormat format) { // begin
        if (isDrawing) {
            throw new IllegalStateException("Already building!");
        }
        isDrawing = true;
        func_178965_a();
        drawMode = mode;
        vertexFormat = format;
        byteBuffer.clear();
    }

    public void func_178977_d() { // finishDrawing
        if (!isDrawing) {
            throw new IllegalStateException("Not building!");
        }
        isDrawing = false;
        byteBuffer.position(0);
        byteBuffer.limit(vertexCount * vertexFormat.func_177338_f());
    }

    public void func_178965_a() { // reset
        vertexCount = 0;
    }

    public ByteBuffer func_178966_f() { // getByteBuffer
        return byteBuffer;
    }

    public VertexFormat func_178973_g() { // getVertexFormat
        return vertexFormat;
    }

    public int func_178989_h() { // getVertexCount
        return vertexCount;
    }

    public int func_178979_i() { // getDrawMode
        return drawMode;
    }

    /** Byte index of an element in the vertex being built, or -1 when the format lacks it. */
    private int element(EnumUsage usage, int index) {
        int offset = vertexFormat.offsetOf(usage, index);
        if (offset < 0) {
            return -1;
        }
        growBuffer((vertexCount + 1) * vertexFormat.func_177338_f());
        return vertexCount * vertexFormat.func_177338_f() + offset;
    }

    public BufferBuilder func_181662_b(double x, double y, double z) { // pos
        int i = element(EnumUsage.POSITION, 0);
        if (i >= 0) {
            byteBuffer.putFloat(i, (float) x);
            byteBuffer.putFloat(i + 4, (float) y);
            byteBuffer.putFloat(i + 8, (float) z);
        }
        return this;
    }

    public BufferBuilder func_181666_a(float r, float g, float b, float a) { // color
        return func_181669_b((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), (int) (a * 255.0F));
    }

    public BufferBuilder func_181669_b(int r, int g, int b, int a) { // color
        int i = element(EnumUsage.COLOR, 0);
        if (i >= 0) {
            putColor(i, r, g, b, a);
        }
        return this;
    }

    public BufferBuilder func_187315_a(double u, double v) { // tex
        int i = element(EnumUsage.UV, 0);
        if (i >= 0) {
            byteBuffer.putFloat(i, (float) u);
            byteBuffer.putFloat(i + 4, (float) v);
        }
        return this;
    }

    public void func_181675_d() { // endVertex
        vertexCount++;
        growBuffer((vertexCount + 1) * vertexFormat.func_177338_f());
    }

    public void func_178981_a(int[] vertexData) { // addVertexData: whole vertices in this format
        int start = vertexCount * vertexFormat.func_177338_f();
        growBuffer(start + vertexData.length * 4 + vertexFormat.func_177338_f());
        for (int k = 0; k < vertexData.length; k++) {
            byteBuffer.putInt(start + k * 4, vertexData[k]);
        }
        vertexCount += vertexData.length * 4 / vertexFormat.func_177338_f();
    }

    /** Byte index of an element of the vertex that lies `back` vertices before the end (1 = the last one). */
    private int last(int back, EnumUsage usage, int index) {
        int offset = vertexFormat.offsetOf(usage, index);
        return offset < 0 ? -1 : (vertexCount - back) * vertexFormat.func_177338_f() + offset;
    }

    public void func_178962_a(int light0, int light1, int light2, int light3) { // putBrightness4: last quad
        int[] lights = {light0, light1, light2, light3};
        for (int v = 0; v < 4; v++) {
            int i = last(4 - v, EnumUsage.UV, 1);
            if (i >= 0) {
                byteBuffer.putInt(i, lights[v]);
            }
        }
    }

    public void func_178987_a(double x, double y, double z) { // putPosition: shifts the last quad
        for (int v = 1; v <= 4; v++) {
            int i = last(v, EnumUsage.POSITION, 0);
            byteBuffer.putFloat(i, (float) x + byteBuffer.getFloat(i));
            byteBuffer.putFloat(i + 4, (float) y + byteBuffer.getFloat(i + 4));
            byteBuffer.putFloat(i + 8, (float) z + byteBuffer.getFloat(i + 8));
        }
    }

    public void func_178978_a(float r, float g, float b, int vertexIndex) { // putColorMultiplier
        int i = last(vertexIndex, EnumUsage.COLOR, 0);
        if (i >= 0) {
            putColor(i, (int) ((byteBuffer.get(i) & 0xFF) * r), (int) ((byteBuffer.get(i + 1) & 0xFF) * g),
                    (int) ((byteBuffer.get(i + 2) & 0xFF) * b), byteBuffer.get(i + 3) & 0xFF);
        }
    }

    public void func_178994_b(float r, float g, float b, int vertexIndex) { // putColorRGB_F: opaque
        int i = last(vertexIndex, EnumUsage.COLOR, 0);
        if (i >= 0) {
            putColor(i, (int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), 255);
        }
    }

    public void func_178990_f(float r, float g, float b) { // putColorRGB_F4: the last quad
        for (int v = 1; v <= 4; v++) {
            func_178994_b(r, g, b, v);
        }
    }

    public void func_178975_e(float x, float y, float z) { // putNormal: the last quad
        for (int v = 1; v <= 4; v++) {
            int i = last(v, EnumUsage.NORMAL, 0);
            if (i >= 0) {
                putNormal(i, x, y, z);
            }
        }
    }

    private void putColor(int i, int r, int g, int b, int a) {
        byteBuffer.put(i, (byte) clamp(r));
        byteBuffer.put(i + 1, (byte) clamp(g));
        byteBuffer.put(i + 2, (byte) clamp(b));
        byteBuffer.put(i + 3, (byte) clamp(a));
    }

    private static int clamp(int channel) {
        return Math.max(0, Math.min(255, channel));
    }

    private void putNormal(int i, float x, float y, float z) {
        byteBuffer.put(i, (byte) (int) (x * 127.0F));
        byteBuffer.put(i + 1, (byte) (int) (y * 127.0F));
        byteBuffer.put(i + 2, (byte) (int) (z * 127.0F));
    }
}
