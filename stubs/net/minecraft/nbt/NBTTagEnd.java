// Stand-in for Minecraft 1.12.2's NBTTagEnd: the end marker (id 0).
package net.minecraft.nbt;

import java.io.*;

public class NBTTagEnd extends NBTBase {
    @Override void func_74734_a(DataOutput out) { }
    @Override void read(DataInput in, int depth) { }
    @Override public byte func_74732_a() { return 0; }
    @Override public NBTBase func_74737_b() { return new NBTTagEnd(); }
    @Override public String toString() { return "END"; }
}
