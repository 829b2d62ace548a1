// Stand-in for Better Builders' Wands' IPlayerShim.
package portablejim.bbw.shims;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
public interface IPlayerShim { int countItems(ItemStack itemStack); ItemStack useItem(ItemStack itemStack); EntityPlayer getPlayer(); double getReachDistance(); }
