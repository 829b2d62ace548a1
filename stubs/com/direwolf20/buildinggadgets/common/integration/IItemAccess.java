// Stand-in for Building Gadgets' IItemAccess.
package com.direwolf20.buildinggadgets.common.integration;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
import net.minecraftforge.items.*;
public interface IItemAccess extends IItemHandler {
    int getItemsForExtraction(ItemStack stack, EntityPlayer player);
    int extractItems(ItemStack stack, int amount, EntityPlayer player);
}
