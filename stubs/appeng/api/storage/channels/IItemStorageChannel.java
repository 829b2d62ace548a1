// Stand-in for AE2's IItemStorageChannel.
package appeng.api.storage.channels;
import appeng.api.storage.data.*;
import net.minecraft.item.*;
public interface IItemStorageChannel { IAEItemStack createStack(ItemStack stack); }
