/*
 * Takes material out of bags worn in the player's Baubles slots. The search is delegated to
 * MaterialInventoryHelper, along with a callback that marks each touched bauble slot as changed.
 * The three-argument extractMaterial always extracts for real. extractMatching takes a predicate
 * instead of a stack and returns a count.
 */
package com.ralrora.integration;

import baubles.api.BaublesApi;
import baubles.api.cap.IBaublesItemHandler;

import com.ralrora.storage.MaterialInventoryHelper;

import java.util.function.Predicate;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public final class BaublesIntegration
{
    private BaublesIntegration()
    {
    }

    public static ItemStack extractMaterial(
            EntityPlayer player,
            ItemStack material,
            int amount)
    {
        // Passes simulate false, so this overload always changes the inventory.
        return extractMaterial(player, material, amount, false);
    }

    public static ItemStack extractMaterial(
            EntityPlayer player,
            ItemStack material,
            int amount,
            boolean simulate)
    {
        IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);

        return MaterialInventoryHelper.extractFromBags(
                baubles,
                material,
                amount,
                simulate,
                slot -> baubles.setChanged(slot, true));
    }

    public static int extractMatching(
            EntityPlayer player,
            Predicate<ItemStack> matches,
            int amount,
            boolean simulate)
    {
        IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);

        return MaterialInventoryHelper.extractMatchingFromBags(
                baubles,
                matches,
                amount,
                simulate,
                slot -> baubles.setChanged(slot, true));
    }
}
