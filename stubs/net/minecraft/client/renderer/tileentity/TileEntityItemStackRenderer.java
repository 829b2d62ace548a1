// Stand-in for Minecraft 1.12.2's TileEntityItemStackRenderer: draws built-in item models.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer {
    public static TileEntityItemStackRenderer field_147719_a = new TileEntityItemStackRenderer(); // instance
    public void func_179022_a(ItemStack stack) { func_192838_a(stack, 1.0F); } // renderByItem
    public void func_192838_a(ItemStack stack, float partialTicks) { } // renderByItem
}
