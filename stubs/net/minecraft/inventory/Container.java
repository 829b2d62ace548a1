// Stand-in for Minecraft 1.12.2's Container.
package net.minecraft.inventory;

import java.util.*;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
    public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a(); // inventoryItemStacks
    public List<Slot> field_75151_b = new ArrayList<>(); // inventorySlots
    public int field_75152_c; // windowId
    protected List<IContainerListener> field_75149_d = new ArrayList<>(); // listeners

    /**
     * Vanilla also sets the slot's slotNumber to its list position here; this stub's Slot gets no
     * number.
     */
    protected Slot func_75146_a(Slot slot) { // addSlotToContainer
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

    public void func_75130_a(IInventory inventory) { func_75142_b(); } // onCraftMatrixChanged
    public void func_75141_a(int slot, ItemStack stack) { field_75151_b.get(slot).func_75215_d(stack); } // putStackInSlot
    public abstract boolean func_75145_c(EntityPlayer player); // canInteractWith
}
