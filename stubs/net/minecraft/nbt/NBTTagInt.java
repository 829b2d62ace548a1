// Stand-in for Minecraft 1.12.2's NBTTagInt: one int (id 3).
package net.minecraft.nbt;

import java.io.*;

public class NBTTagInt extends NBTPrimitive {
    public NBTTagInt(int data) { super(data); }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeInt(data.intValue()); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readInt(); }
    @Override public byte func_74732_a() { return 3; }
    @Override public String toString() { return data + ""; }
}
