// Stand-in for AE2's IAEItemStack: an item kind with a long count.
package appeng.api.storage.data;

import net.minecraft.item.ItemStack;

public interface IAEItemStack {
    long getStackSize();

    IAEItemStack setStackSize(long size);

    // One ItemStack of this kind, its count capped at int range.
    ItemStack createItemStack();

    // Same item, metadata and tag.
    boolean isSameType(IAEItemStack other);

    IAEItemStack copy();
}
