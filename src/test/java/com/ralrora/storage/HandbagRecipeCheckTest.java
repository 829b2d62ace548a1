/*
 * Checks how a bag's stonecutter configurations follow recipe changes. Each check restarts the
 * server hook, then reads one output slot through the bag's item handler so the check runs, and
 * returns the stored configuration. A changed output count is migrated by rounding the stored
 * material down to the new ratio. A removed recipe retires its configuration. With
 * autoMigrateChangedRatios off, a changed count retires the configuration and leaves its amount as
 * it was.
 */
package com.ralrora.storage;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralrora.HandbagMod;
import com.ralrora.config.HandbagServerConfig;
import com.ralrora.integration.HandbagIntegration;

import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;
import thedarkcolour.futuremc.recipe.stonecutter.StonecutterRecipes;

/** Changed stonecutter recipes migrate or retire the configurations made from them. */
class HandbagRecipeCheckTest {
    @TempDir
    Path dir;

    @Test
    void changedCountsMigrateOrRetireAndVanishedRecipesRetire() throws Exception {
        Game.start(dir.toFile(), "futuremc");
        recipe(Blocks.field_150348_b, 2);
        recipe(Blocks.field_150347_e, 2);
        ItemStack slab = new ItemStack(Blocks.field_150333_U);
        ItemStack bag = bag(new HandbagConfiguration(new ItemStack(Blocks.field_150348_b), slab, HandbagIntegration.FUTUREMC, 3, 2),
                new HandbagConfiguration(new ItemStack(Blocks.field_150347_e), slab, HandbagIntegration.FUTUREMC, 0, 2));
        // Amounts count in outputs: 3 at 2 per block is 1.5 blocks, and the unchanged recipe still
        // gives 3 outputs.
        assertEquals(3, check(bag, 0).getOutputCount());

        // Stone now makes 3 slabs: 1.5 blocks round down to 4/3, four slabs. Cobblestone makes none.
        StonecutterRecipes.INSTANCE.removeRecipe(new ItemStack(Blocks.field_150348_b), slab);
        StonecutterRecipes.INSTANCE.removeRecipe(new ItemStack(Blocks.field_150347_e), slab);
        recipe(Blocks.field_150348_b, 3);
        HandbagConfiguration migrated = check(bag, 0);
        assertTrue(migrated.isAvailable());
        assertEquals(3, migrated.getMaterialAmount().getDenominator());
        assertEquals(4, migrated.getOutputCount());
        // Configuration 1 was never read on its own, yet it is retired: the check started from
        // slot 36 covered it too.
        assertFalse(HandbagStorage.getConfiguration(bag, 1).isAvailable());

        HandbagServerConfig.integrations.autoMigrateChangedRatios = false;
        StonecutterRecipes.INSTANCE.removeRecipe(new ItemStack(Blocks.field_150348_b), slab);
        recipe(Blocks.field_150348_b, 4);
        HandbagConfiguration kept = check(bag, 0);
        assertFalse(kept.isAvailable());
        // The old 4/3 block and its 4 outputs stay, but the configuration is no longer available.
        assertEquals(4, kept.getOutputCount());
    }

    private static void recipe(Block input, int count) {
        StonecutterRecipes.INSTANCE.addRecipe(new ItemStack(input), new ItemStack(Blocks.field_150333_U, count));
    }

    /** A new world forgets the learnt recipes; a mod reading an output slot brings the check. */
    private static HandbagConfiguration check(ItemStack bag, int slot) {
        HandbagMod.instance.serverStarting(new FMLServerStartingEvent());
        // The value read is unused; only the check it sets off matters, and slot 36 + n belongs to
        // configuration n.
        items(bag).getStackInSlot(36 + slot);
        return HandbagStorage.getConfiguration(bag, slot);
    }
}
