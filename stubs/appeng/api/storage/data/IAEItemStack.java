// Stand-in for AE2's IAEItemStack: an item kind with a long count.
package appeng.api.storage.data;

import net.minecraft.item.*;

public interface IAEItemStack {
    long getStackSize();
    IAEItemStack setStackSize(long size);
    ItemStack createItemStack();
    boolean isSameType(IAEItemStack other);
    IAEItemStack copy();
}
