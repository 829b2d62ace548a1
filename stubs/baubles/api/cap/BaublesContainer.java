// Stand-in for Baubles' BaublesContainer: seven slots of one item each.
package baubles.api.cap;
import net.minecraft.item.*;
public class BaublesContainer implements IBaublesItemHandler {
    private final ItemStack[] stacks = new ItemStack[7];
    public BaublesContainer() { for (int slot = 0; slot < stacks.length; slot++) stacks[slot] = ItemStack.field_190927_a; }
    public int getSlots() { return stacks.length; }
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
    /**
     * Any item is accepted in this stub, unlike Baubles, which refuses an item that is not valid
     * for the slot.
     */
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b() || !stacks[slot].func_190926_b()) return stack;
        if (!simulate) { ItemStack worn = stack.func_77946_l(); worn.func_190920_e(1); setStackInSlot(slot, worn); }
        ItemStack rest = stack.func_77946_l(); rest.func_190918_g(1); return rest;
    }
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount <= 0 || stacks[slot].func_190926_b()) return ItemStack.field_190927_a;
        ItemStack taken = stacks[slot].func_77946_l();
        if (!simulate) setStackInSlot(slot, ItemStack.field_190927_a);
        return taken;
    }
    public int getSlotLimit(int slot) { return 1; }
    public void setChanged(int slot, boolean changed) { }
}
