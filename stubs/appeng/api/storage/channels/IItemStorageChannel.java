// Stand-in for AE2's IItemStorageChannel: the item channel, which wraps ItemStacks as network stacks.
package appeng.api.storage.channels;

import appeng.api.storage.data.IAEItemStack;

import net.minecraft.item.ItemStack;

public interface IItemStorageChannel {
    // Null for an empty stack.
    IAEItemStack createStack(ItemStack stack);
}
