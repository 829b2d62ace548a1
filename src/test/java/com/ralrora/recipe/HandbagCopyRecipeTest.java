/*
 * Builds crafting grids by hand and asks the registered ralrora:handbag_copy recipe to match,
 * craft and return leftovers, with no player involved. A grid with one configured bag and one
 * blank bag matches. It yields a single copy whose configurations hold no material but keep
 * selection and mode, and the source comes back with its stored amounts. Grids with two configured
 * bags, a blank stack of two or any extra item do not match.
 */
package com.ralrora.recipe;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralrora.item.HandbagMode;
import com.ralrora.storage.HandbagStorage;

import java.nio.file.Path;

import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** A configured and an unconfigured handbag in a crafting grid make a configured copy. */
class HandbagCopyRecipeTest {
    @TempDir
    Path dir;

    @Test
    void copiesConfigurationsWithoutMaterialAndHandsTheSourceBack() throws Exception {
        World world = Game.start(dir.toFile(), "chisel").serverWorld;
        IRecipe recipe = ForgeRegistries.RECIPES.getValue(new ResourceLocation("ralrora", "handbag_copy"));
        // The last chisel argument is the stored whole amount; the returned source still shows 7
        // for configuration 1.
        ItemStack source = bag(chisel(Blocks.field_150348_b, Blocks.field_150417_aV, 5), chisel(Blocks.field_150417_aV, Blocks.field_150348_b, 7));
        HandbagStorage.setSelected(source, 1);
        HandbagStorage.setMode(source, HandbagMode.RANDOM);

        InventoryCrafting grid = grid(ItemStack.field_190927_a, source, bag());
        assertTrue(recipe.func_77569_a(grid, world));
        ItemStack copy = recipe.func_77572_b(grid);
        assertEquals(1, copy.func_190916_E());
        assertEquals(2, HandbagStorage.getConfigurations(copy).size());
        assertTrue(HandbagStorage.getConfigurations(copy).stream().allMatch(c -> c.getMaterialAmount().isEmpty()));
        assertEquals(1, HandbagStorage.getSelected(copy));
        assertEquals(HandbagMode.RANDOM, HandbagStorage.getMode(copy));
        // Only slot 1 gives anything back: the blank bag in slot 2 is used up and slot 0 was
        // empty.
        NonNullList<ItemStack> left = recipe.func_179532_b(grid);
        assertEquals(7, HandbagStorage.getConfiguration(left.get(1), 1).getMaterialAmount().getWholeCount());
        assertTrue(left.get(0).func_190926_b() && left.get(2).func_190926_b());

        ItemStack two = bag();
        two.func_190920_e(2);
        assertFalse(recipe.func_77569_a(grid(source, source.func_77946_l(), bag()), world));
        // A blank bag is refused when its stack holds 2.
        assertFalse(recipe.func_77569_a(grid(source, two), world));
        assertFalse(recipe.func_77569_a(grid(source, bag(), new ItemStack(Blocks.field_150348_b)), world));
    }

    private static InventoryCrafting grid(ItemStack... stacks) {
        InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
        // Fills slots in order from 0; any slot past the given stacks stays empty.
        for (int slot = 0; slot < stacks.length; slot++) grid.func_70299_a(slot, stacks[slot]);
        return grid;
    }
}
