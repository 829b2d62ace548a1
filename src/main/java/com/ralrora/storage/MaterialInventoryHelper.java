/*
 * Pulls up to a requested total of a material out of Forge item handlers, either from their slots
 * directly or from the item handlers exposed by stacks sitting in those slots. The material
 * overloads build a predicate from HandbagStorage.sameMaterial, run it through extractMatching or
 * extractMatchingFromBags, and hand the total to withCount. The container walk calls
 * extractMatching once per nested handler, passing along whatever amount is still owed. With
 * simulate set, nothing is removed, but the same totals are computed.
 */
package com.ralrora.storage;

import com.ralrora.item.ItemHandbag;

import java.util.function.IntConsumer;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/**
 * Shared extraction helpers for material count semantics.
 */
public final class MaterialInventoryHelper {

    private MaterialInventoryHelper() {
    }

    public static ItemStack extractMaterial(IItemHandler inventory, ItemStack material, int amount) {
        // Defaults to a real extraction, not a simulation.
        return extractMaterial(inventory, material, amount, false);
    }

    public static ItemStack extractMaterial(IItemHandler inventory, ItemStack material, int amount, boolean simulate) {
        int extractedCount = extractMatching(inventory,
                stack -> HandbagStorage.sameMaterial(material, stack), amount, simulate);
        return withCount(material, extractedCount);
    }

    public static int extractMatching(IItemHandler inventory, Predicate<ItemStack> matches, int amount, boolean simulate) {
        int extractedCount = 0;
        // The loop stops as soon as the requested amount is reached, so later slots are left
        // untouched.
        for (int i = 0; i < inventory.getSlots() && extractedCount < amount; i++) {
            if (!matches.test(inventory.getStackInSlot(i))) continue;

            // A simulated pull learns what the slot will give before anything is taken, asking
            // only for the remainder still needed.
            ItemStack available = inventory.extractItem(i, amount - extractedCount, true);
            if (!matches.test(available)) continue;

            ItemStack extracted = simulate
                    ? available
                    : inventory.extractItem(i, available.func_190916_E(), false);
            // The predicate is checked again on the simulated result and on the real result, so
            // only stacks that still match add to the total.
            if (!matches.test(extracted)) continue;
            extractedCount += extracted.func_190916_E();
        }
        return extractedCount;
    }

    public static ItemStack extractFromBags(IItemHandler inventory, ItemStack material, int amount, IntConsumer onChanged) {
        // Defaults to a real extraction, not a simulation.
        return extractFromBags(inventory, material, amount, false, onChanged);
    }

    public static ItemStack extractFromBags(IItemHandler inventory, ItemStack material, int amount,
                                            boolean simulate, IntConsumer onChanged) {
        int extractedCount = extractMatchingFromBags(inventory,
                stack -> HandbagStorage.sameMaterial(material, stack), amount, simulate, onChanged);
        return withCount(material, extractedCount);
    }

    public static int extractMatchingFromBags(IItemHandler inventory, Predicate<ItemStack> matches,
                                              int amount, boolean simulate, IntConsumer onChanged) {
        int extractedCount = 0;
        for (int i = 0; i < inventory.getSlots() && extractedCount < amount; i++) {
            ItemStack bag = inventory.getStackInSlot(i);
            if (bag.func_190926_b() || bag.func_77973_b() instanceof ItemHandbag) continue;

            IItemHandler contents = bag.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
            if (contents == null) continue;

            // If 10 are wanted and earlier containers gave 4, this container is asked for 6.
            int extracted = extractMatching(contents, matches, amount - extractedCount, simulate);
            if (extracted <= 0) continue;
            // The callback gets the outer slot index only for a real extraction that took
            // something.
            if (!simulate) {
                onChanged.accept(i);
            }
            extractedCount += extracted;
        }
        return extractedCount;
    }

    private static ItemStack withCount(ItemStack material, int extractedCount) {
        // A zero total yields the empty stack; otherwise the material with the total as its count.
        if (extractedCount <= 0) return ItemStack.field_190927_a;

        ItemStack extracted = material.func_77946_l();
        extracted.func_190920_e(extractedCount);
        return extracted;
    }
}
