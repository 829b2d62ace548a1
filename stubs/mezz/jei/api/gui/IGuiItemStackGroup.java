// Stand-in for JEI's IGuiItemStackGroup.
package mezz.jei.api.gui;
import net.minecraft.item.*;
/**
 * JEI's group also has init and more; only these two methods exist here.
 */
public interface IGuiItemStackGroup { void set(int slotIndex, ItemStack ingredient); void addTooltipCallback(ITooltipCallback<ItemStack> tooltipCallback); }
