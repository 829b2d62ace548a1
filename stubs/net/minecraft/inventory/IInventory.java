// Stand-in for Minecraft 1.12.2's IInventory: numbered item slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    int func_70302_i_(); // getSizeInventory
    ItemStack func_70301_a(int index); // getStackInSlot
    ItemStack func_70298_a(int index, int count); // decrStackSize
    void func_70299_a(int index, ItemStack stack); // setInventorySlotContents
    default int func_70297_j_() { return 64; } // getInventoryStackLimit
    void func_70296_d(); // markDirty
    default boolean func_94041_b(int index, ItemStack stack) { return true; } // isItemValidForSlot
    default String func_70005_c_() { return "container." + getClass().getSimpleName(); } // getName
}
