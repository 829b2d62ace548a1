// Stand-in for AE2's IItemStorageChannel: the item channel, which wraps ItemStacks as network stacks.
package appeng.api.storage.channels;

import appeng.api.storage.data.*;
import net.minecraft.item.*;

public interface IItemStorageChannel { IAEItemStack createStack(ItemStack stack); }
