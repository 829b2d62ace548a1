// Stand-in for Forge 1.12.2's InvWrapper: an IItemHandlerModifiable over a vanilla IInventory that honours
// the inventory's and the item's stack limits and the inventory's slot validity.
package net.minecraftforge.items.wrapper;

import javax.annotation.Nonnull;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

public class InvWrapper implements IItemHandlerModifiable {
    private final IInventory inv;

    public InvWrapper(IInventory inv) {
        this.inv = inv;
    }

    public IInventory getInv() {
        return inv;
    }

    @Override
    public int getSlots() {
        return inv.func_70302_i_(); // getSizeInventory
    }

    @Override
    @Nonnull
    public ItemStack getStackInSlot(int slot) {
        return inv.func_70301_a(slot); // getStackInSlot
    }

    @Override
    @Nonnull
    public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        ItemStack present = inv.func_70301_a(slot);
        if (!present.func_190926_b() && !ItemHandlerHelper.canItemStacksStack(stack, present)) {
            return stack;
        }
        if (!inv.func_94041_b(slot, stack)) { // isItemValidForSlot
            return stack;
        }
        // Room left in the slot: the smaller of the item's and the inventory's limits, minus what is there.
        int room = Math.min(stack.func_77976_d(), getSlotLimit(slot)) - present.func_190916_E(); // getMaxStackSize, getCount
        if (room <= 0) {
            return stack;
        }
        int moved = Math.min(room, stack.func_190916_E());
        if (!simulate) {
            ItemStack placed = stack.func_77946_l(); // copy
            placed.func_190920_e(present.func_190916_E() + moved); // setCount
            inv.func_70299_a(slot, placed); // setInventorySlotContents
            inv.func_70296_d(); // markDirty
        }
        if (moved == stack.func_190916_E()) {
            return ItemStack.field_190927_a;
        }
        ItemStack rest = stack.func_77946_l();
        rest.func_190918_g(moved); // shrink
        return rest;
    }

    @Override
    @Nonnull
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack present = inv.func_70301_a(slot);
        if (present.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        int taken = Math.min(amount, present.func_190916_E());
        if (simulate) {
            ItemStack copy = present.func_77946_l();
            copy.func_190920_e(taken);
            return copy;
        }
        ItemStack result = inv.func_70298_a(slot, taken); // decrStackSize
        inv.func_70296_d();
        return result;
    }

    @Override
    public int getSlotLimit(int slot) {
        return inv.func_70297_j_(); // getInventoryStackLimit
    }

    @Override
    public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        return inv.func_94041_b(slot, stack);
    }

    @Override
    public void setStackInSlot(int slot, @Nonnull ItemStack stack) {
        inv.func_70299_a(slot, stack);
    }
}
