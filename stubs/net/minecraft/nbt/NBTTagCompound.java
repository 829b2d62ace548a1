// Stand-in for Minecraft 1.12.2's NBTTagCompound.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tagMap = new HashMap<>();

    @Override void func_74734_a(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> entry : tagMap.entrySet()) {
            out.writeByte(entry.getValue().func_74732_a());
            if (entry.getValue().func_74732_a() != 0) { out.writeUTF(entry.getKey()); entry.getValue().func_74734_a(out); }
        }
        out.writeByte(0);
    }

    @Override void read(DataInput in, int depth) throws IOException {
        if (depth > 512) throw new RuntimeException("NBT tag too deep (> 512)");
        tagMap.clear();
        byte id;
        while ((id = in.readByte()) != 0) {
            String key = in.readUTF();
            NBTBase tag = NBTBase.create(id);
            if (tag == null) throw new IOException("Unknown NBT tag id " + id);
            tag.read(in, depth + 1);
            tagMap.put(key, tag);
        }
    }

    @Override public byte func_74732_a() { return 10; }
    public Set<String> func_150296_c() { return tagMap.keySet(); } // getKeySet

    public void func_74782_a(String key, NBTBase value) { // setTag
        if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        tagMap.put(key, value);
    }

    public void func_74774_a(String key, byte value) { tagMap.put(key, new NBTTagByte(value)); } // setByte
    public void func_74777_a(String key, short value) { tagMap.put(key, new NBTTagShort(value)); } // setShort
    public void func_74768_a(String key, int value) { tagMap.put(key, new NBTTagInt(value)); } // setInteger
    public void func_74772_a(String key, long value) { tagMap.put(key, new NBTTagLong(value)); } // setLong
    public void func_74778_a(String key, String value) { tagMap.put(key, new NBTTagString(value)); } // setString
    public void func_74783_a(String key, int[] value) { tagMap.put(key, new NBTTagIntArray(value)); } // setIntArray
    public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); } // setBoolean
    public NBTBase func_74781_a(String key) { return tagMap.get(key); } // getTag
    public byte func_150299_b(String key) { NBTBase tag = tagMap.get(key); return tag == null ? 0 : tag.func_74732_a(); } // getTagId
    public boolean func_74764_b(String key) { return tagMap.containsKey(key); } // hasKey
    /**
     * Type 99 matches only ids 1 to 4 here; Minecraft's NBTTagCompound also counts ids 5 and 6
     * (float and double) as numbers.
     */
    public boolean func_150297_b(String key, int type) { int id = func_150299_b(key); return id == type || type == 99 && id >= 1 && id <= 4; }
    private NBTPrimitive number(String key) { return func_150297_b(key, 99) ? (NBTPrimitive) tagMap.get(key) : new NBTTagLong(0L); }
    public byte func_74771_c(String key) { return number(key).func_150290_f(); } // getByte
    public short func_74765_d(String key) { return number(key).func_150289_e(); } // getShort
    public int func_74762_e(String key) { return number(key).func_150287_d(); } // getInteger
    public long func_74763_f(String key) { return number(key).func_150291_c(); } // getLong
    public String func_74779_i(String key) { return func_150297_b(key, 8) ? ((NBTTagString) tagMap.get(key)).func_150285_a_() : ""; } // getString
    public int[] func_74759_k(String key) { return func_150297_b(key, 11) ? ((NBTTagIntArray) tagMap.get(key)).func_150302_c() : new int[0]; } // getIntArray
    public NBTTagCompound func_74775_l(String key) { return func_150297_b(key, 10) ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound(); }

    public NBTTagList func_150295_c(String key, int type) {
        if (func_150299_b(key) == 9) { NBTTagList list = (NBTTagList) tagMap.get(key); if (list.func_82582_d() || list.func_150303_d() == type) return list; }
        return new NBTTagList();
    }

    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; } // getBoolean
    public void func_82580_o(String key) { tagMap.remove(key); } // removeTag
    @Override public boolean func_82582_d() { return tagMap.isEmpty(); }

    public void func_179237_a(NBTTagCompound other) {
        for (String key : other.tagMap.keySet()) {
            NBTBase tag = other.tagMap.get(key);
            if (tag.func_74732_a() == 10 && func_150297_b(key, 10)) func_74775_l(key).func_179237_a((NBTTagCompound) tag);
            else func_74782_a(key, tag.func_74737_b());
        }
    }

    @Override public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> entry : tagMap.entrySet()) copy.tagMap.put(entry.getKey(), entry.getValue().func_74737_b());
        return copy;
    }

    @Override public boolean equals(Object o) { return super.equals(o) && tagMap.equals(((NBTTagCompound) o).tagMap); }
    @Override public int hashCode() { return super.hashCode() ^ tagMap.hashCode(); }
    /**
     * Keys are always sorted and never quoted here; Minecraft's compound quotes keys with
     * characters outside letters, digits and ._+-, and sorts them only when debug logging is on.
     */
    @Override public String toString() { return new TreeMap<>(tagMap).entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}")); }
}
