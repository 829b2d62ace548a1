/*
 * Tracks, for each player, which inventory indices hold carried handbags, keeping separate weak
 * maps for client and server worlds so an entry can go away once its player object is collected.
 * register records an index only when the stack is the very object found in a main or offhand
 * slot. get turns the recorded indices back into live stacks in ascending order, pruning indices
 * that no longer hold a handbag.
 */
package com.ralrora.storage;

import com.ralrora.item.ItemHandbag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public final class CarriedHandbags {

    private static final Map<EntityPlayer, SortedSet<Integer>> SERVER_SLOTS = new WeakHashMap<>();
    private static final Map<EntityPlayer, SortedSet<Integer>> CLIENT_SLOTS = new WeakHashMap<>();

    private CarriedHandbags() {}

    public static void register(EntityPlayer player, ItemStack stack, int slot) {
        if(slot < 0) return;
        int mapped;
        // Uses identity rather than equality, so a different stack with the same contents in that
        // slot is not registered.
        if(slot < player.field_71071_by.field_70462_a.size() && player.field_71071_by.field_70462_a.get(slot) == stack) {
            mapped = slot;
        } else if(slot < player.field_71071_by.field_184439_c.size() && player.field_71071_by.field_184439_c.get(slot) == stack) {
            // Offhand slots follow the main and armor slots in the inventory index space
            mapped = player.field_71071_by.field_70462_a.size() + player.field_71071_by.field_70460_b.size() + slot;
        } else return;
        // The TreeSet keeps indices sorted and drops duplicates, so registering the same slot
        // twice stores it once.
        getCache(player).computeIfAbsent(player, ignored -> new TreeSet<>()).add(mapped);
    }

    public static List<ItemStack> get(EntityPlayer player) {
        Map<EntityPlayer, SortedSet<Integer>> cache = getCache(player);
        SortedSet<Integer> slots = cache.get(player);
        if(slots == null) return Collections.emptyList();
        List<ItemStack> carried = new ArrayList<>();
        Iterator<Integer> iterator = slots.iterator();
        while(iterator.hasNext()) {
            ItemStack stack = player.field_71071_by.func_70301_a(iterator.next());
            // Stale indices are removed through the iterator while walking, which also covers
            // slots that are now empty.
            if(stack.func_77973_b() instanceof ItemHandbag) carried.add(stack);
            else iterator.remove();
        }
        // Removing the emptied set lets a later call return the shared empty list immediately.
        if(slots.isEmpty()) cache.remove(player);
        return carried;
    }

    private static Map<EntityPlayer, SortedSet<Integer>> getCache(EntityPlayer player) {
        return player.field_70170_p.field_72995_K ? CLIENT_SLOTS : SERVER_SLOTS;
    }
}
