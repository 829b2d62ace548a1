// Stand-in for Minecraft 1.12.2's IContainerListener: told what a container's slots hold (the server player,
// which forwards it to its client).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public interface IContainerListener {
    void func_71110_a(Container container, NonNullList<ItemStack> items); // sendAllContents

    void func_71111_a(Container container, int slot, ItemStack stack); // sendSlotContents

    void func_71112_a(Container container, int id, int value); // sendWindowProperty

    void func_175173_a(Container container, IInventory inventory); // sendAllWindowProperties
}
