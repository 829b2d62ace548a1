// Stand-in for Minecraft 1.12.2's ItemAir: the item of the empty stack.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemAir extends Item {
    private final Block block;

    public ItemAir(Block block) { this.block = block; }
    @Override public String func_77658_a() { return block.func_149739_a(); }
}
