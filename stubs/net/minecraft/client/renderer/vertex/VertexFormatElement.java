// Stand-in for Minecraft 1.12.2's VertexFormatElement: one attribute of a vertex (type, usage, index, count).
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement {
    private final int index;
    private final EnumType type;
    private final EnumUsage usage;
    private final int count;

    public VertexFormatElement(int index, EnumType type, EnumUsage usage, int count) {
        this.index = index;
        this.type = type;
        this.usage = usage;
        this.count = count;
    }

    public final EnumUsage func_177375_c() { // getUsage
        return usage;
    }

    public final int func_177369_e() { // getIndex
        return index;
    }

    public final int func_177368_f() { // getSize in bytes
        return type.func_177395_a() * count;
    }

    @Override
    public String toString() {
        return count + "," + usage + "," + type;
    }

    public enum EnumUsage {
        POSITION, NORMAL, COLOR, UV, PADDING
    }

    public enum EnumType {
        FLOAT(4), UBYTE(1), BYTE(1), USHORT(2), SHORT(2), UINT(4), INT(4);

        private final int size;

        EnumType(int size) {
            this.size = size;
        }

        public int func_177395_a() { // getSize
            return size;
        }
    }
}
