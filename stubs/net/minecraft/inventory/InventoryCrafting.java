// Stand-in for Minecraft 1.12.2's InventoryCrafting.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryCrafting implements IInventory {
    private final NonNullList<ItemStack> stackList;
    private final Container eventHandler;

    /**
     * Only the product of width and height is kept; vanilla also stores both.
     */
    public InventoryCrafting(Container eventHandler, int width, int height) { stackList = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a); this.eventHandler = eventHandler; }
    @Override public int func_70302_i_() { return stackList.size(); }
    /**
     * A negative index gives the empty stack here, where vanilla throws.
     */
    @Override public ItemStack func_70301_a(int index) { return index >= 0 && index < stackList.size() ? stackList.get(index) : ItemStack.field_190927_a; }

    @Override public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        if (stack.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack split = stack.func_77979_a(count);
        if (eventHandler != null) eventHandler.func_75130_a(this);
        return split;
    }

    @Override public void func_70299_a(int index, ItemStack stack) { stackList.set(index, stack); if (eventHandler != null) eventHandler.func_75130_a(this); }
    @Override public void func_70296_d() { }
}
