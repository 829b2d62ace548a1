// Stand-in for Better Builders' Wands' IContainerHandler.
package portablejim.bbw.containers;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
public interface IContainerHandler {
    boolean matches(EntityPlayer player, ItemStack itemStack, ItemStack inventoryStack);
    int countItems(EntityPlayer player, ItemStack itemStack, ItemStack inventoryStack);
    int useItems(EntityPlayer player, ItemStack itemStack, ItemStack inventoryStack, int count);
}
