// Stand-in for Better Builders' Wands' IPlayerShim: what a wand asks of its user.
package portablejim.bbw.shims;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IPlayerShim {
    // How many times the player can pay itemStack.
    int countItems(ItemStack itemStack);

    // Takes itemStack's count of it; the stack that paid, or null when the player had too few.
    ItemStack useItem(ItemStack itemStack);

    EntityPlayer getPlayer();

    double getReachDistance();
}
