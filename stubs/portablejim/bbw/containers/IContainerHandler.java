// Stand-in for Better Builders' Wands' IContainerHandler: counts and takes items held inside a container
// stack in the player's inventory.
package portablejim.bbw.containers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IContainerHandler {
    boolean matches(EntityPlayer player, ItemStack itemStack, ItemStack inventoryStack);

    int countItems(EntityPlayer player, ItemStack itemStack, ItemStack inventoryStack);

    // Takes up to count; returns how many are still missing.
    int useItems(EntityPlayer player, ItemStack itemStack, ItemStack inventoryStack, int count);
}
