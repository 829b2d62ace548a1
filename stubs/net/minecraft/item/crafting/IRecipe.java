// Stand-in for Minecraft 1.12.2's IRecipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
    boolean func_77569_a(InventoryCrafting inv, World world); // matches
    ItemStack func_77572_b(InventoryCrafting inv); // getCraftingResult
    boolean func_194133_a(int width, int height); // canFit
    ItemStack func_77571_b(); // getRecipeOutput
    /**
     * Always empty stacks here; Forge's default keeps each slot's container item.
     */
    default NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) { return NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a); }
    default boolean func_192399_d() { return false; } // isDynamic
}
