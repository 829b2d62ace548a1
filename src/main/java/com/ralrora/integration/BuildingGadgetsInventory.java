/*
 * Lets Building Gadgets count and take handbag outputs. The static helpers count or extract stacks
 * in an item handler. They hand the work to IItemAccess when the handler implements it and
 * otherwise match outputs exactly. Instances are an IItemAccess whose item handler side holds
 * nothing, while their counting and extraction calls go to HandbagOutputSupply for the player.
 */
package com.ralrora.integration;

import com.ralrora.storage.HandbagOutputSupply;
import com.ralrora.storage.HandbagOutputs;
import com.direwolf20.buildinggadgets.common.integration.IItemAccess;
import com.direwolf20.buildinggadgets.common.tools.InventoryManipulation;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public final class BuildingGadgetsInventory implements IItemAccess {
    /**
     * A null handler counts as zero. Stacks that need no exact match use Building Gadgets' own
     * container count. Others add up only the slots HandbagOutputs.sameOutput accepts, summed in a
     * long so a large total is clamped to Integer.MAX_VALUE instead of wrapping.
     */
    public static int countItems(IItemHandler inventory, ItemStack stack, EntityPlayer player) {
        if (inventory == null) {
            return 0;
        }
        if (inventory instanceof IItemAccess) {
            return ((IItemAccess) inventory).getItemsForExtraction(stack, player);
        }
        if (!HandbagOutputs.requiresExactMatch(stack)) {
            return InventoryManipulation.countInContainer(inventory, stack.func_77973_b(), stack.func_77960_j());
        }
        long count = 0;
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            ItemStack item = inventory.getStackInSlot(slot);
            if (HandbagOutputs.sameOutput(item, stack)) {
                count += item.func_190916_E();
            }
        }
        return (int) Math.min(Integer.MAX_VALUE, count);
    }

    /**
     * Each matching slot is simulated first and drained only if the simulated stack still matches,
     * so a slot whose simulation returns another stack is skipped. Example: wanted 10 with
     * matching slots of 6 and 8 takes 6, then 4, and stops.
     */
    public static int extractExact(IItemHandler inventory, ItemStack stack, int wanted) {
        if (inventory == null || wanted <= 0) {
            return 0;
        }
        int extracted = 0;
        for (int slot = 0; slot < inventory.getSlots() && extracted < wanted; slot++) {
            ItemStack item = inventory.getStackInSlot(slot);
            if (!HandbagOutputs.sameOutput(item, stack)) {
                continue;
            }
            ItemStack simulation = inventory.extractItem(slot, wanted - extracted, true);
            if (!HandbagOutputs.sameOutput(simulation, stack)) {
                continue;
            }
            extracted += inventory.extractItem(slot, simulation.func_190916_E(), false).func_190916_E();
        }
        return extracted;
    }

    @Override
    public int getItemsForExtraction(ItemStack stack, EntityPlayer player) {
        return HandbagOutputSupply.count(player, stack);
    }

    public int extractItems(ItemStack stack, int amount, EntityPlayer player) {
        return HandbagOutputSupply.extract(player, stack, amount);
    }

    /**
     * The handler side is empty: no slots, inserts hand back the whole stack, and extractions
     * return nothing.
     */
    public int getSlots() {
        return 0;
    }

    @Nonnull
    public ItemStack getStackInSlot(int slot) {
        return ItemStack.field_190927_a;
    }

    @Nonnull
    public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        return stack;
    }

    @Nonnull
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return ItemStack.field_190927_a;
    }

    public int getSlotLimit(int slot) {
        return 0;
    }
}
