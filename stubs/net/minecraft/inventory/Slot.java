// Stand-in for Minecraft 1.12.2's Slot.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    private final int field_75225_a; // slotIndex
    public final IInventory field_75224_c; // inventory

    public Slot(IInventory inventory, int index, int x, int y) { field_75224_c = inventory; field_75225_a = index; } // no screen draws slots
    public ItemStack func_75211_c() { return field_75224_c.func_70301_a(field_75225_a); } // getStack
    public void func_75215_d(ItemStack stack) { field_75224_c.func_70299_a(field_75225_a, stack); func_75218_e(); } // putStack
    public void func_75218_e() { field_75224_c.func_70296_d(); } // onSlotChanged
}
