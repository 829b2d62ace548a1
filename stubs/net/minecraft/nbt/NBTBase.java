// Stand-in for Minecraft 1.12.2's NBTBase.
package net.minecraft.nbt;

import java.io.*;

public abstract class NBTBase {
    abstract void func_74734_a(DataOutput out) throws IOException; // write
    abstract void read(DataInput in, int depth) throws IOException;
    public abstract byte func_74732_a(); // getId
    public abstract NBTBase func_74737_b(); // copy
    public boolean func_82582_d() { return false; } // hasNoTags

    static NBTBase create(byte id) {
        switch (id) {
            case 0: return new NBTTagEnd();
            case 1: return new NBTTagByte((byte) 0);
            case 2: return new NBTTagShort((short) 0);
            case 3: return new NBTTagInt(0);
            case 4: return new NBTTagLong(0L);
            case 8: return new NBTTagString();
            case 9: return new NBTTagList();
            case 10: return new NBTTagCompound();
            case 11: return new NBTTagIntArray(new int[0]);
            // Ids 5, 6, 7 and 12 give null here, while vanilla builds a tag for each.
            default: return null;
        }
    }

    @Override public boolean equals(Object o) { return o instanceof NBTBase && func_74732_a() == ((NBTBase) o).func_74732_a(); }
    @Override public int hashCode() { return func_74732_a(); }
}
