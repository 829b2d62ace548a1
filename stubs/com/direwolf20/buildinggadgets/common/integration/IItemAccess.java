// Stand-in for Building Gadgets' IItemAccess: an item handler that counts and hands out items for a player
// itself instead of through its slots.
package com.direwolf20.buildinggadgets.common.integration;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public interface IItemAccess extends IItemHandler {
    int getItemsForExtraction(ItemStack stack, EntityPlayer player);

    // Removes up to amount of stack and says how many were removed.
    int extractItems(ItemStack stack, int amount, EntityPlayer player);
}
