package com.ralrora.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrora.integration.HandbagIntegration;
import com.ralrora.item.HandbagMode;
import com.ralrora.item.ItemRegistry;
import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagStorage;

import java.nio.file.Path;

import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** Job 12: a configured and an unconfigured handbag in a crafting grid make a configured copy. */
class HandbagCopyRecipeTest {
    @TempDir
    Path dir;
    private Game game;
    private IRecipe recipe;

    @Test
    void copiesConfigurationsWithoutMaterialAndHandsTheSourceBack() throws Exception {
        game = Game.start(dir.toFile(), "chisel");
        recipe = ForgeRegistries.RECIPES.getValue(new ResourceLocation("ralrora", "handbag_copy"));
        ItemStack source = bag();
        HandbagStorage.addConfiguration(source, new HandbagConfiguration(new ItemStack(Blocks.field_150348_b), new ItemStack(Blocks.field_150417_aV), HandbagIntegration.CHISEL, 5));
        HandbagStorage.addConfiguration(source, new HandbagConfiguration(new ItemStack(Blocks.field_150417_aV), new ItemStack(Blocks.field_150348_b), HandbagIntegration.CHISEL, 7));
        HandbagStorage.setSelected(source, 1);
        HandbagStorage.setMode(source, HandbagMode.RANDOM);

        InventoryCrafting grid = grid(ItemStack.field_190927_a, source, bag());
        assertTrue(recipe.func_77569_a(grid, game.serverWorld));
        ItemStack copy = recipe.func_77572_b(grid);
        assertEquals(1, copy.func_190916_E());
        assertEquals(2, HandbagStorage.getConfigurations(copy).size());
        assertTrue(HandbagStorage.getConfigurations(copy).stream().allMatch(c -> c.getMaterialAmount().isEmpty()));
        assertEquals(1, HandbagStorage.getSelected(copy));
        assertEquals(HandbagMode.RANDOM, HandbagStorage.getMode(copy));
        NonNullList<ItemStack> left = recipe.func_179532_b(grid);
        assertEquals(7, HandbagStorage.getConfiguration(left.get(1), 1).getMaterialAmount().getWholeCount());
        assertTrue(left.get(0).func_190926_b() && left.get(2).func_190926_b());

        ItemStack two = bag();
        two.func_190920_e(2);
        assertFalse(recipe.func_77569_a(grid(source, source.func_77946_l(), bag()), game.serverWorld));
        assertFalse(recipe.func_77569_a(grid(source, two), game.serverWorld));
        assertFalse(recipe.func_77569_a(grid(source, bag(), new ItemStack(Blocks.field_150348_b)), game.serverWorld));
    }

    private static ItemStack bag() {
        return new ItemStack(ItemRegistry.HANDBAG);
    }

    private static InventoryCrafting grid(ItemStack... stacks) {
        InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
        for (int slot = 0; slot < stacks.length; slot++) grid.func_70299_a(slot, stacks[slot]);
        return grid;
    }
}
