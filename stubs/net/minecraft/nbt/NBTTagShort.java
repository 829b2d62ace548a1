// Stand-in for Minecraft 1.12.2's NBTTagShort: one short (id 2).
package net.minecraft.nbt;

import java.io.*;

public class NBTTagShort extends NBTPrimitive {
    public NBTTagShort(short data) { super(data); }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeShort(data.shortValue()); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readShort(); }
    @Override public byte func_74732_a() { return 2; }
    @Override public String toString() { return data + "s"; }
}
