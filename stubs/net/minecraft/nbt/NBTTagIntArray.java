// Stand-in for Minecraft 1.12.2's NBTTagIntArray: an array of int (id 11).
package net.minecraft.nbt;

import java.io.*;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
    private int[] data;

    public NBTTagIntArray(int[] data) { this.data = data; }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeInt(data.length); for (int v : data) out.writeInt(v); }
    @Override void read(DataInput in, int depth) throws IOException { data = new int[in.readInt()]; for (int i = 0; i < data.length; i++) data[i] = in.readInt(); }
    @Override public byte func_74732_a() { return 11; }
    public int[] func_150302_c() { return data; } // getIntArray
    @Override public NBTBase func_74737_b() { return new NBTTagIntArray(data.clone()); }
    @Override public boolean equals(Object o) { return super.equals(o) && Arrays.equals(data, ((NBTTagIntArray) o).data); }
    @Override public int hashCode() { return super.hashCode() ^ Arrays.hashCode(data); }
    /**
     * Prints as Arrays.toString does, "[1, 2]"; Minecraft's tag prints "[I;1,2]".
     */
    @Override public String toString() { return Arrays.toString(data); }
}
