// Stand-in for JEI's IGuiItemStackGroup: the item slots of a layout and their tooltip callbacks.
package mezz.jei.api.gui;

import net.minecraft.item.*;

public interface IGuiItemStackGroup {
    void set(int slotIndex, ItemStack ingredient);
    void addTooltipCallback(ITooltipCallback<ItemStack> tooltipCallback);
}
