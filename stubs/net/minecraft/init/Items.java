// Stand-in for Minecraft 1.12.2's Items: vanilla items and the vanilla block items.
package net.minecraft.init;

import net.minecraft.item.*;

public class Items {
    public static final Item field_190931_a = new ItemAir(Blocks.field_150350_a).setRegistryName("minecraft", "air"); // AIR
    public static final Item field_151055_y = new Item().func_77655_b("stick").setRegistryName("minecraft", "stick"); // STICK
    public static final Item field_151045_i = new Item().func_77655_b("diamond").setRegistryName("minecraft", "diamond"); // DIAMOND

    static {
        new ItemBlock(Blocks.field_150348_b).setRegistryName("minecraft", "stone");
        new ItemBlock(Blocks.field_150346_d).setRegistryName("minecraft", "dirt");
        new ItemBlock(Blocks.field_150347_e).setRegistryName("minecraft", "cobblestone");
        new ItemBlock(Blocks.field_150344_f).setRegistryName("minecraft", "planks");
        new ItemBlock(Blocks.field_150359_w).setRegistryName("minecraft", "glass");
        new ItemBlock(Blocks.field_150417_aV).setRegistryName("minecraft", "stonebrick");
        new ItemSlab(Blocks.field_150333_U, Blocks.field_150333_U, Blocks.field_150334_T).setRegistryName("minecraft", "stone_slab");
    }
}
