// Stand-in for Minecraft 1.12.2's InventoryPlayer: main 0-35, armour 36-39, offhand 40.
package net.minecraft.entity.player;

import java.util.*;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a); // mainInventory
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a); // armorInventory
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a); // offHandInventory
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c; // currentItem
    public EntityPlayer field_70458_d; // player
    private int field_194017_h; // timesChanged

    public InventoryPlayer(EntityPlayer player) { field_70458_d = player; }
    public ItemStack func_70448_g() { return func_184435_e(field_70461_c) ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a; } // getCurrentItem
    public static boolean func_184435_e(int index) { return index >= 0 && index < 9; } // isHotbar
    public int func_70447_i() { for (int i = 0; i < field_70462_a.size(); i++) if (field_70462_a.get(i).func_190926_b()) return i; return -1; } // getFirstEmptyStack

    private boolean canMergeStacks(ItemStack a, ItemStack b) {
        return !a.func_190926_b() && a.func_77973_b() == b.func_77973_b() && (!a.func_77973_b().func_77614_k() || a.func_77960_j() == b.func_77960_j())
                && ItemStack.func_77970_a(a, b) && a.func_77985_e() && a.func_190916_E() < Math.min(a.func_77976_d(), func_70297_j_());
    }

    public int func_70432_d(ItemStack stack) { // storeItemStack
        if (canMergeStacks(func_70301_a(field_70461_c), stack)) return field_70461_c;
        if (canMergeStacks(func_70301_a(40), stack)) return 40;
        for (int i = 0; i < field_70462_a.size(); i++) if (canMergeStacks(field_70462_a.get(i), stack)) return i;
        return -1;
    }

    /**
     * Damaged stacks are merged like any other here, whereas Minecraft puts a damaged stack whole
     * into the first empty main slot and sets the pickup animation on filled slots.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        int before;
        do {
            before = stack.func_190916_E();
            stack.func_190920_e(storePartialItemStack(stack));
        } while (!stack.func_190926_b() && stack.func_190916_E() < before);
        if (stack.func_190916_E() == before && field_70458_d.field_71075_bZ.field_75098_d) { stack.func_190920_e(0); return true; }
        return stack.func_190916_E() < before;
    }

    private int storePartialItemStack(ItemStack stack) {
        int slot = func_70432_d(stack);
        if (slot == -1) slot = func_70447_i();
        return slot == -1 ? stack.func_190916_E() : addResource(slot, stack);
    }

    private int addResource(int slot, ItemStack stack) {
        int remaining = stack.func_190916_E();
        ItemStack target = func_70301_a(slot);
        if (target.func_190926_b()) { target = stack.func_77946_l(); target.func_190920_e(0); func_70299_a(slot, target); }
        int n = Math.min(remaining, Math.min(target.func_77976_d(), func_70297_j_()) - target.func_190916_E());
        if (n <= 0) return remaining;
        target.func_190917_f(n);
        return remaining - n;
    }

    /**
     * Unlike Forge, armour items get no onArmorTick call here.
     */
    public void func_70429_k() {
        for (NonNullList<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); i++) if (!list.get(i).func_190926_b()) list.get(i).func_77945_a(field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
        }
    }

    @Override public int func_70302_i_() { return field_70462_a.size() + field_70460_b.size() + field_184439_c.size(); }

    @Override public ItemStack func_70301_a(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            // A negative index gives the empty stack here, where Minecraft's lookup would throw.
            if (index < list.size()) return index < 0 ? ItemStack.field_190927_a : list.get(index);
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    @Override public void func_70299_a(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : allInventories) {
            // A negative index is silently ignored here, where Minecraft would throw.
            if (index < list.size()) { if (index >= 0) list.set(index, stack); return; }
            index -= list.size();
        }
    }

    @Override public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        return stack.func_190926_b() || count <= 0 ? ItemStack.field_190927_a : stack.func_77979_a(count);
    }

    @Override public void func_70296_d() { field_194017_h++; }
    @Override public String func_70005_c_() { return "container.inventory"; }
}
