// Stand-in for Forge 1.12.2's ItemHandlerHelper: whether two stacks can merge.
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
    /** Same item and metadata (isItemEqual), and equal tags (or none on both). */
    public static boolean canItemStacksStack(@Nonnull ItemStack a, @Nonnull ItemStack b) {
        if (a.func_190926_b() || !a.func_77969_a(b) || a.func_77942_o() != b.func_77942_o()) { // isEmpty, isItemEqual, hasTagCompound
            return false;
        }
        return !a.func_77942_o() || a.func_77978_p().equals(b.func_77978_p()); // getTagCompound
    }
}
