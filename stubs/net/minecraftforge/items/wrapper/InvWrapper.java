// Stand-in for Forge 1.12.2's InvWrapper: an IItemHandlerModifiable over a vanilla IInventory that honours the
// inventory's and the item's stack limits and the inventory's slot validity.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

public class InvWrapper implements IItemHandlerModifiable {
    private final IInventory inv;

    public InvWrapper(IInventory inv) {
        this.inv = inv;
    }

    public int getSlots() {
        return inv.func_70302_i_(); // getSizeInventory
    }

    public ItemStack getStackInSlot(int slot) {
        return inv.func_70301_a(slot);
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack present = inv.func_70301_a(slot);
        if (stack.func_190926_b() || !present.func_190926_b() && !ItemHandlerHelper.canItemStacksStack(stack, present)
                || !inv.func_94041_b(slot, stack)) return stack; // isItemValidForSlot
        int moved = Math.min(stack.func_190916_E(), Math.min(stack.func_77976_d(), getSlotLimit(slot)) - present.func_190916_E());
        if (moved <= 0) return stack;
        if (!simulate) {
            ItemStack placed = stack.func_77946_l(); // copy
            placed.func_190920_e(present.func_190916_E() + moved); // setCount
            inv.func_70299_a(slot, placed);
            inv.func_70296_d(); // markDirty
        }
        ItemStack rest = stack.func_77946_l();
        rest.func_190918_g(moved); // shrink
        return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack present = inv.func_70301_a(slot);
        if (amount <= 0 || present.func_190926_b()) return ItemStack.field_190927_a;
        if (!simulate) {
            ItemStack taken = inv.func_70298_a(slot, Math.min(amount, present.func_190916_E())); // decrStackSize
            inv.func_70296_d();
            return taken;
        }
        ItemStack copy = present.func_77946_l();
        copy.func_190920_e(Math.min(amount, present.func_190916_E()));
        return copy;
    }

    public int getSlotLimit(int slot) {
        return inv.func_70297_j_(); // getInventoryStackLimit
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        return inv.func_94041_b(slot, stack);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        inv.func_70299_a(slot, stack);
    }
}
