// Stand-in for Minecraft 1.12.2's Container.
package net.minecraft.inventory;

import java.util.*;

import net.minecraft.entity.player.*;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
    public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a(); // inventoryItemStacks
    public List<Slot> field_75151_b = new ArrayList<>(); // inventorySlots
    public int field_75152_c; // windowId
    protected List<IContainerListener> field_75149_d = new ArrayList<>(); // listeners

    protected Slot func_75146_a(Slot slot) { // addSlotToContainer
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }

    public void func_75132_a(IContainerListener listener) { // addListener
        if (field_75149_d.contains(listener)) throw new IllegalArgumentException("Listener already listening");
        field_75149_d.add(listener);
        listener.func_71110_a(this, func_75138_a());
        func_75142_b();
    }

    public NonNullList<ItemStack> func_75138_a() { // getInventory
        NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
        for (Slot slot : field_75151_b) stacks.add(slot.func_75211_c());
        return stacks;
    }

    public void func_75142_b() { // detectAndSendChanges
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack current = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(field_75153_a.get(i), current)) {
                ItemStack sent = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
                field_75153_a.set(i, sent);
                for (IContainerListener listener : field_75149_d) listener.func_71111_a(this, i, sent);
            }
        }
    }

    public Slot func_75139_a(int id) { return field_75151_b.get(id); } // getSlot
    public ItemStack func_82846_b(EntityPlayer player, int index) { Slot slot = field_75151_b.get(index); return slot != null ? slot.func_75211_c() : ItemStack.field_190927_a; }

    public void func_75134_a(EntityPlayer player) {
        ItemStack cursor = player.field_71071_by.func_70445_o();
        if (!cursor.func_190926_b()) { player.func_71019_a(cursor, false); player.field_71071_by.func_70437_b(ItemStack.field_190927_a); }
    }

    public ItemStack func_184996_a(int slotId, int dragType, ClickType type, EntityPlayer player) {
        if (slotId < 0 || slotId >= field_75151_b.size() || dragType < 0 || dragType > 1 || type != ClickType.PICKUP && type != ClickType.QUICK_MOVE) return ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(slotId);
        ItemStack result = ItemStack.field_190927_a;
        if (type == ClickType.QUICK_MOVE) {
            if (!slot.func_82869_a(player)) return ItemStack.field_190927_a;
            for (ItemStack moved = func_82846_b(player, slotId); !moved.func_190926_b()
                    && ItemStack.func_179545_c(slot.func_75211_c(), moved); moved = func_82846_b(player, slotId)) {
                result = moved.func_77946_l();
            }
            return result;
        }
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack inSlot = slot.func_75211_c();
        ItemStack cursor = inventory.func_70445_o();
        if (!inSlot.func_190926_b()) result = inSlot.func_77946_l();
        if (inSlot.func_190926_b()) {
            if (!cursor.func_190926_b() && slot.func_75214_a(cursor)) {
                int n = Math.min(dragType == 0 ? cursor.func_190916_E() : 1, slot.func_178170_b(cursor));
                slot.func_75215_d(cursor.func_77979_a(n));
            }
        } else if (slot.func_82869_a(player)) {
            if (cursor.func_190926_b()) {
                int n = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                inventory.func_70437_b(slot.func_75209_a(n));
                if (inSlot.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                slot.func_190901_a(player, inventory.func_70445_o());
            } else if (slot.func_75214_a(cursor)) {
                if (inSlot.func_77973_b() == cursor.func_77973_b() && inSlot.func_77960_j() == cursor.func_77960_j() && ItemStack.func_77970_a(inSlot, cursor)) {
                    int n = Math.min(dragType == 0 ? cursor.func_190916_E() : 1, Math.min(slot.func_178170_b(cursor), cursor.func_77976_d()) - inSlot.func_190916_E());
                    if (n > 0) { cursor.func_190918_g(n); inSlot.func_190917_f(n); }
                } else if (cursor.func_190916_E() <= slot.func_178170_b(cursor)) {
                    slot.func_75215_d(cursor);
                    inventory.func_70437_b(inSlot);
                }
            }
        }
        slot.func_75218_e();
        return result;
    }

    public void func_75130_a(IInventory inventory) { func_75142_b(); } // onCraftMatrixChanged
    public void func_75141_a(int slot, ItemStack stack) { func_75139_a(slot).func_75215_d(stack); } // putStackInSlot
    public abstract boolean func_75145_c(EntityPlayer player); // canInteractWith
}
