// Stand-in for Minecraft 1.12.2's NBTTagLong: one long (id 4).
package net.minecraft.nbt;

import java.io.*;

public class NBTTagLong extends NBTPrimitive {
    public NBTTagLong(long data) { super(data); }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeLong(data.longValue()); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readLong(); }
    @Override public byte func_74732_a() { return 4; }
    @Override public String toString() { return data + "L"; }
}
