// Stand-in for Minecraft 1.12.2's Items: vanilla items and the vanilla block items.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.*;

public class Items {
    public static final Item field_190931_a = new ItemAir(Blocks.field_150350_a).setRegistryName("air"); // AIR

    static {
        for (Block block : new Block[] {Blocks.field_150348_b, Blocks.field_150346_d, Blocks.field_150347_e, Blocks.field_150344_f, Blocks.field_150359_w, Blocks.field_150417_aV}) {
            new ItemBlock(block).setRegistryName(block.getRegistryName());
        }
        new ItemSlab(Blocks.field_150333_U, Blocks.field_150333_U, Blocks.field_150334_T).setRegistryName("stone_slab");
    }
}
