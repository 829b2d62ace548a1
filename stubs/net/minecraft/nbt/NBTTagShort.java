// Stand-in for Minecraft 1.12.2's NBTTagShort: one short (id 2).
package net.minecraft.nbt;

import java.io.*;

public class NBTTagShort extends NBTPrimitive {
    private short data;

    public NBTTagShort(short data) { this.data = data; }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeShort(data); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readShort(); }
    @Override public byte func_74732_a() { return 2; }
    @Override public NBTBase func_74737_b() { return new NBTTagShort(data); }
    @Override public long func_150291_c() { return (long) data; }
    @Override public int func_150287_d() { return data; }
    @Override public double func_150286_g() { return data; }
    @Override public boolean equals(Object o) { return super.equals(o) && data == ((NBTTagShort) o).data; }
    @Override public int hashCode() { return super.hashCode() ^ data; }
    @Override public String toString() { return data + "s"; }
}
