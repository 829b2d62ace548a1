// Stand-in for Minecraft 1.12.2's NBTPrimitive: byte, short, int or long.
package net.minecraft.nbt;

/**
 * Vanilla also puts float and double tags here, with getFloat and getDouble.
 */
public abstract class NBTPrimitive extends NBTBase {
    Number data;

    NBTPrimitive(Number data) { this.data = data; }
    public long func_150291_c() { return data.longValue(); } // getLong
    public int func_150287_d() { return data.intValue(); } // getInt
    public short func_150289_e() { return data.shortValue(); } // getShort
    public byte func_150290_f() { return data.byteValue(); } // getByte
    @Override public NBTBase func_74737_b() { NBTPrimitive copy = (NBTPrimitive) create(func_74732_a()); copy.data = data; return copy; }
    @Override public boolean equals(Object o) { return super.equals(o) && func_150291_c() == ((NBTPrimitive) o).func_150291_c(); }
    @Override public int hashCode() { return super.hashCode() ^ data.hashCode(); }
}
