// Stand-in for Minecraft 1.12.2's NBTTagByte: one byte (id 1).
package net.minecraft.nbt;

import java.io.*;

public class NBTTagByte extends NBTPrimitive {
    public NBTTagByte(byte data) { super(data); }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeByte(data.byteValue()); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readByte(); }
    @Override public byte func_74732_a() { return 1; }
    @Override public String toString() { return data + "b"; }
}
