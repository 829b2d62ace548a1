/*
 * Gives the player a bag with three configurations, from a carving, a stonecutter recipe and
 * Blockcraftery, then checks where picked-up stacks end up. Carving material fills its
 * configuration up to 64, and the rest stays in the inventory. Stonecutter outputs count back as
 * material at their ratio. The Blockcraftery block leaves the inventory without raising its
 * configuration's amount. With pickupAbsorption false, nothing is taken in.
 */
package com.ralrora.storage;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralrora.config.HandbagServerConfig;
import com.ralrora.integration.HandbagIntegration;

import epicsquid.blockcraftery.Blockcraftery;

import java.nio.file.Path;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;
import thedarkcolour.futuremc.recipe.stonecutter.StonecutterRecipes;

/** Items the player picks up go into the carried handbag's configurations. */
class HandbagAbsorptionTest {
    @TempDir
    Path dir;

    @Test
    void pickedUpMaterialsOutputsAndFramesAreAbsorbed() throws Exception {
        Game game = Game.start(dir.toFile(), "chisel", "futuremc", "blockcraftery");
        Blockcraftery.register();
        carve("stone", Blocks.field_150348_b, Blocks.field_150417_aV);
        StonecutterRecipes.INSTANCE.addRecipe(new ItemStack(Blocks.field_150347_e), new ItemStack(Blocks.field_150333_U, 2));
        // The stonecutter configuration starts empty with 2 outputs per unit of material, so each
        // absorbed output adds half a unit.
        ItemStack bag = bag(chisel(Blocks.field_150348_b, Blocks.field_150417_aV, 0),
                new HandbagConfiguration(new ItemStack(Blocks.field_150347_e), new ItemStack(Blocks.field_150333_U), HandbagIntegration.FUTUREMC, 0, 2),
                new HandbagConfiguration(new ItemStack(Blocks.field_150344_f), new ItemStack(Blockcraftery.editableItem), HandbagIntegration.BLOCKCRAFTERY, 0));
        put(game, 0, bag);

        // 64 fill configuration 0; the other 6 are picked up as usual.
        assertTrue(pickUp(game, new ItemStack(Blocks.field_150348_b, 70)));
        // 70 offered, 64 stored, 6 left for the inventory.
        assertEquals(64, stored(bag, 0));
        assertEquals(6, count(game, Item.func_150898_a(Blocks.field_150348_b)));
        // A slab is half a block of cobblestone.
        assertTrue(pickUp(game, new ItemStack(Blocks.field_150333_U, 3)));
        // 3 outputs at 2 per unit: 3 / 2 = 1.5.
        assertEquals(1.5f, stored(bag, 1));
        assertTrue(pickUp(game, new ItemStack(Blockcraftery.editableBlock)));
        assertEquals(0, stored(bag, 2));
        assertEquals(0, count(game, Blockcraftery.editableItem));

        // A static setting, so turning it off here lasts past this test in the same run.
        HandbagServerConfig.behavior.pickupAbsorption = false;
        assertTrue(pickUp(game, new ItemStack(Blocks.field_150333_U, 4)));
        assertEquals(1.5f, stored(bag, 1));
        assertEquals(4, count(game, Item.func_150898_a(Blocks.field_150333_U)));
    }
}
