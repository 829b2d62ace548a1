/*
 * Defines a shapeless crafting recipe that copies the configurations of one configured handbag
 * onto one unconfigured handbag. Every recipe query starts with getSourceSlot, which scans the
 * grid and finds the configured handbag's slot, or -1 when the grid holds anything other than that
 * pair. The result method then finds the other occupied slot and asks HandbagStorage to build the
 * output from both stacks. The leftover method puts a single-count copy of the source back into
 * its own slot, so only the unconfigured handbag is used up.
 */
package com.ralrora.recipe;

import com.ralrora.item.ItemRegistry;
import com.ralrora.storage.HandbagStorage;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public final class HandbagCopyRecipe extends IForgeRegistryEntry.Impl<IRecipe>
        implements IRecipe {

    private static final int INGREDIENT_COUNT = 2;

    public HandbagCopyRecipe() {
        setRegistryName("ralrora", "handbag_copy");
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
        // The grid matches only when getSourceSlot finds a complete pair.
        return getSourceSlot(inv) >= 0;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        int source = getSourceSlot(inv);
        if(source < 0) return ItemStack.field_190927_a;
        ItemStack from = inv.func_70301_a(source);
        // getSourceSlot has already checked that every occupied slot holds a handbag and that
        // exactly one of them is not the source, so the first occupied non-source slot is the
        // target.
        for(int slot = 0; slot < inv.func_70302_i_(); slot++) {
            ItemStack target = inv.func_70301_a(slot);
            if(slot != source && !target.func_190926_b()) return HandbagStorage.copyConfigurations(from, target);
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        // Needs at least two cells, one for each handbag; a 1x1 grid gives 1, so the recipe does
        // not fit there, while 2x2 gives 4, so it does.
        return width * height >= INGREDIENT_COUNT;
    }

    @Override
    public ItemStack func_77571_b() {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean func_192399_d() {
        return true;
    }

    @Override
    public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
        // Every slot starts empty, so the target handbag and any other slot are consumed.
        NonNullList<ItemStack> result =
                NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
        int source = getSourceSlot(inv);
        if(source == -1) return result;
        // The configured source handbag is handed back unchanged
        ItemStack stack = inv.func_70301_a(source).func_77946_l();
        // The copy is set to count 1, matching the single source stack that getSourceSlot
        // requires.
        stack.func_190920_e(1);
        result.set(source, stack);
        return result;
    }

    // Slot of the single configured handbag, or -1 unless exactly one unconfigured handbag is also present
    private static int getSourceSlot(InventoryCrafting inv) {
        int source = -1;
        boolean targetFound = false;
        for(int slot = 0; slot < inv.func_70302_i_(); slot++) {
            ItemStack stack = inv.func_70301_a(slot);
            if(stack.func_190926_b()) continue;
            // Any non-handbag item or any stack larger than one rejects the whole grid at once.
            if(stack.func_77973_b() != ItemRegistry.HANDBAG || stack.func_190916_E() != 1) return -1;
            if(HandbagStorage.hasConfigurations(stack)) {
                // A second configured handbag makes the grid ambiguous, so it fails.
                if(source >= 0) return -1;
                source = slot;
            } else if(!targetFound) {
                targetFound = true;
            } else return -1;
        }
        // For example, a grid with a configured handbag in slot 0 and an unconfigured one in slot
        // 4 returns 0; a grid with a configured handbag and nothing else returns -1.
        return targetFound ? source : -1;
    }
}
