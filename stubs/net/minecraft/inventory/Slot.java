// Stand-in for Minecraft 1.12.2's Slot.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    private final int field_75225_a; // slotIndex
    public final IInventory field_75224_c; // inventory
    public int field_75222_d; // slotNumber
    public int field_75223_e; // xPos
    public int field_75221_f; // yPos

    public Slot(IInventory inventory, int index, int x, int y) { field_75224_c = inventory; field_75225_a = index; field_75223_e = x; field_75221_f = y; }
    public ItemStack func_75211_c() { return field_75224_c.func_70301_a(field_75225_a); } // getStack
    public boolean func_75216_d() { return !func_75211_c().func_190926_b(); } // getHasStack
    public void func_75215_d(ItemStack stack) { field_75224_c.func_70299_a(field_75225_a, stack); func_75218_e(); } // putStack
    public void func_75218_e() { field_75224_c.func_70296_d(); } // onSlotChanged
    public ItemStack func_75209_a(int amount) { return field_75224_c.func_70298_a(field_75225_a, amount); } // decrStackSize
    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) { func_75218_e(); return stack; } // onTake
    public boolean func_75214_a(ItemStack stack) { return true; } // isItemValid
    public boolean func_82869_a(EntityPlayer player) { return true; } // canTakeStack
    public int func_75219_a() { return field_75224_c.func_70297_j_(); } // getSlotStackLimit
    public int func_178170_b(ItemStack stack) { return func_75219_a(); } // getItemStackLimit
    public boolean func_111238_b() { return true; } // isEnabled
}
