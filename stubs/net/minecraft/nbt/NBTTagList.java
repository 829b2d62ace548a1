// Stand-in for Minecraft 1.12.2's NBTTagList.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private List<NBTBase> tagList = new ArrayList<>();
    private byte tagType = 0;

    @Override void func_74734_a(DataOutput out) throws IOException {
        tagType = tagList.isEmpty() ? 0 : tagList.get(0).func_74732_a();
        out.writeByte(tagType);
        out.writeInt(tagList.size());
        for (NBTBase tag : tagList) tag.func_74734_a(out);
    }

    @Override void read(DataInput in, int depth) throws IOException {
        if (depth > 512) throw new RuntimeException("NBT tag too deep (> 512)");
        tagType = in.readByte();
        int size = in.readInt();
        if (tagType == 0 && size > 0) throw new RuntimeException("Missing type on ListTag");
        tagList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) { NBTBase tag = NBTBase.create(tagType); tag.read(in, depth + 1); tagList.add(tag); }
    }

    @Override public byte func_74732_a() { return 9; }

    public void func_74742_a(NBTBase tag) { // appendTag
        // An end tag or a tag of another type is dropped silently; Minecraft's list logs a warning
        // before dropping it.
        if (tag.func_74732_a() == 0) return;
        if (tagType == 0) tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a()) return;
        tagList.add(tag);
    }

    @Override public boolean func_82582_d() { return tagList.isEmpty(); }

    public NBTTagCompound func_150305_b(int idx) { // getCompoundTagAt
        NBTBase tag = idx >= 0 && idx < tagList.size() ? tagList.get(idx) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public int func_74745_c() { return tagList.size(); } // tagCount
    public int func_150303_d() { return tagType; } // getTagType
    @Override public Iterator<NBTBase> iterator() { return tagList.iterator(); }

    @Override public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList) copy.tagList.add(tag.func_74737_b());
        return copy;
    }

    @Override public boolean equals(Object o) { return super.equals(o) && tagType == ((NBTTagList) o).tagType && tagList.equals(((NBTTagList) o).tagList); }
    @Override public int hashCode() { return super.hashCode() ^ tagList.hashCode(); }
    @Override public String toString() { return tagList.stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]")); }
}
