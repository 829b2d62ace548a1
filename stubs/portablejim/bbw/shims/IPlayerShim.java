// Stand-in for Better Builders' Wands' IPlayerShim: what a wand asks of its user.
package portablejim.bbw.shims;

import net.minecraft.entity.player.*;
import net.minecraft.item.*;

public interface IPlayerShim {
    int countItems(ItemStack itemStack);
    ItemStack useItem(ItemStack itemStack);
    EntityPlayer getPlayer();
    double getReachDistance();
}
