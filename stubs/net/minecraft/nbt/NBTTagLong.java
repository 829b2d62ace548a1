// Stand-in for Minecraft 1.12.2's NBTTagLong: one long (id 4).
package net.minecraft.nbt;

import java.io.*;

public class NBTTagLong extends NBTPrimitive {
    private long data;

    public NBTTagLong(long data) { this.data = data; }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeLong(data); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readLong(); }
    @Override public byte func_74732_a() { return 4; }
    @Override public NBTBase func_74737_b() { return new NBTTagLong(data); }
    @Override public long func_150291_c() { return (long) data; }
    @Override public int func_150287_d() { return (int) data; }
    @Override public double func_150286_g() { return data; }
    @Override public boolean equals(Object o) { return super.equals(o) && data == ((NBTTagLong) o).data; }
    @Override public int hashCode() { return super.hashCode() ^ (int) (data ^ data >>> 32); }
    @Override public String toString() { return data + "L"; }
}
