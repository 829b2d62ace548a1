// Stand-in for Minecraft 1.12.2's VertexFormatElement: one vertex attribute.
package net.minecraft.client.renderer.vertex;

/**
 * Unlike Minecraft, the constructor skips the usage validity check, and fewer types and usages
 * exist.
 */
public class VertexFormatElement {
    private final int index, count;
    private final EnumType type;
    private final EnumUsage usage;
    public VertexFormatElement(int index, EnumType type, EnumUsage usage, int count) {
        this.index = index; this.type = type; this.usage = usage; this.count = count;
    }
    public final EnumUsage func_177375_c() { return usage; } // getUsage
    public final int func_177369_e() { return index; } // getIndex
    public final int func_177368_f() { return type.func_177395_a() * count; } // getSize in bytes
    @Override public String toString() { return count + "," + usage + "," + type; }
    public enum EnumUsage { POSITION, NORMAL, COLOR, UV, PADDING }
    public enum EnumType {
        FLOAT(4), UBYTE(1), BYTE(1), SHORT(2);
        private final int size;
        EnumType(int size) { this.size = size; }
        public int func_177395_a() { return size; } // getSize
    }
}
