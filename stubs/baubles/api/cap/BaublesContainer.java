// Stand-in for Baubles' BaublesContainer: seven bauble slots of one item each.
package baubles.api.cap;

import net.minecraft.item.*;

public class BaublesContainer implements IBaublesItemHandler {
    private final ItemStack[] stacks = new ItemStack[7];
    private final boolean[] changed = new boolean[7];
    public BaublesContainer() { for (int slot = 0; slot < stacks.length; slot++) stacks[slot] = ItemStack.field_190927_a; }
    @Override public int getSlots() { return stacks.length; }
    @Override public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    @Override public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; changed[slot] = true; }
    @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b() || !stacks[slot].func_190926_b()) return stack;
        if (!simulate) { ItemStack worn = stack.func_77946_l(); worn.func_190920_e(1); setStackInSlot(slot, worn); }
        ItemStack rest = stack.func_77946_l();
        rest.func_190918_g(1);
        return rest;
    }
    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount <= 0 || stacks[slot].func_190926_b()) return ItemStack.field_190927_a;
        ItemStack taken = stacks[slot].func_77946_l();
        if (!simulate) setStackInSlot(slot, ItemStack.field_190927_a);
        return taken;
    }
    @Override public int getSlotLimit(int slot) { return 1; }
    @Override public void setChanged(int slot, boolean changed) { this.changed[slot] = changed; }
    @Override public boolean isChanged(int slot) { return changed[slot]; }
}
