// Stand-in for Minecraft 1.12.2's NBTTagDouble: one double (id 6).
package net.minecraft.nbt;

import java.io.*;

public class NBTTagDouble extends NBTPrimitive {
    private double data;

    public NBTTagDouble(double data) { this.data = data; }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeDouble(data); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readDouble(); }
    @Override public byte func_74732_a() { return 6; }
    @Override public NBTBase func_74737_b() { return new NBTTagDouble(data); }
    @Override public long func_150291_c() { return (long) data; }
    @Override public int func_150287_d() { return (int) Math.floor(data); }
    @Override public double func_150286_g() { return data; }
    @Override public boolean equals(Object o) { return super.equals(o) && data == ((NBTTagDouble) o).data; }
    @Override public int hashCode() { return super.hashCode() ^ (int) (Double.doubleToLongBits(data) ^ Double.doubleToLongBits(data) >>> 32); }
    @Override public String toString() { return data + "d"; }
}
