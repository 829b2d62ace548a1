// Stand-in for Minecraft 1.12.2's NBTTagFloat: one float (id 5).
package net.minecraft.nbt;

import java.io.*;

public class NBTTagFloat extends NBTPrimitive {
    private float data;

    public NBTTagFloat(float data) { this.data = data; }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeFloat(data); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readFloat(); }
    @Override public byte func_74732_a() { return 5; }
    @Override public NBTBase func_74737_b() { return new NBTTagFloat(data); }
    @Override public long func_150291_c() { return (long) data; }
    @Override public int func_150287_d() { return (int) Math.floor(data); }
    @Override public double func_150286_g() { return data; }
    @Override public boolean equals(Object o) { return super.equals(o) && data == ((NBTTagFloat) o).data; }
    @Override public int hashCode() { return super.hashCode() ^ Float.floatToIntBits(data); }
    @Override public String toString() { return data + "f"; }
}
