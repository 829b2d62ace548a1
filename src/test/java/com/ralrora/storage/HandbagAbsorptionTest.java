package com.ralrora.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrora.config.HandbagServerConfig;
import com.ralrora.integration.HandbagIntegration;
import com.ralrora.item.ItemRegistry;

import epicsquid.blockcraftery.Blockcraftery;

import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;
import team.chisel.api.carving.CarvingUtils;
import thedarkcolour.futuremc.recipe.stonecutter.StonecutterRecipes;

/** Job 6: items the player picks up go into the carried handbag's configurations. */
class HandbagAbsorptionTest {
    @TempDir
    Path dir;
    private Game game;

    @Test
    void pickedUpMaterialsOutputsAndFramesAreAbsorbed() throws Exception {
        game = Game.start(dir.toFile(), "chisel", "futuremc", "blockcraftery");
        Blockcraftery.register();
        ItemStack stone = new ItemStack(Blocks.field_150348_b);
        ItemStack slab = new ItemStack(Blocks.field_150333_U);
        CarvingUtils.getChiselRegistry().addVariation("stone", stone);
        CarvingUtils.getChiselRegistry().addVariation("stone", new ItemStack(Blocks.field_150417_aV));
        StonecutterRecipes.INSTANCE.addRecipe(new ItemStack(Blocks.field_150347_e), new ItemStack(Blocks.field_150333_U, 2));
        ItemStack bag = new ItemStack(ItemRegistry.HANDBAG);
        HandbagStorage.addConfiguration(bag, new HandbagConfiguration(stone, new ItemStack(Blocks.field_150417_aV), HandbagIntegration.CHISEL, 0));
        HandbagStorage.addConfiguration(bag, new HandbagConfiguration(new ItemStack(Blocks.field_150347_e), slab, HandbagIntegration.FUTUREMC, 0, 2));
        HandbagStorage.addConfiguration(bag, new HandbagConfiguration(new ItemStack(Blocks.field_150344_f), new ItemStack(Blockcraftery.editableItem), HandbagIntegration.BLOCKCRAFTERY, 0));
        game.serverPlayer.field_71071_by.func_70299_a(0, bag);

        assertTrue(pickUp(Blocks.field_150348_b, 10));
        assertEquals(10, stored(bag, 0));
        // A slab is half a block of cobblestone.
        assertTrue(pickUp(Blocks.field_150333_U, 3));
        assertEquals(1.5f, stored(bag, 1));
        assertTrue(pickUp(Blockcraftery.editableBlock, 1));
        assertEquals(0, stored(bag, 2));
        assertEquals(0, count(Item.func_150898_a(Blockcraftery.editableBlock)));

        // 54 fill configuration 0 to 64 blocks; the other 6 are picked up as usual.
        assertTrue(pickUp(Blocks.field_150348_b, 60));
        assertEquals(64, stored(bag, 0));
        assertEquals(6, count(stone.func_77973_b()));

        HandbagServerConfig.behavior.pickupAbsorption = false;
        assertTrue(pickUp(Blocks.field_150333_U, 4));
        assertEquals(1.5f, stored(bag, 1));
        assertEquals(4, count(slab.func_77973_b()));
    }

    /** Drops the stack on the player and runs a tick; true when the item entity is gone. */
    private boolean pickUp(Block block, int count) {
        EntityItem item = new EntityItem(game.serverWorld, 0, 0, 0, new ItemStack(block, count));
        game.serverWorld.func_72838_d(item);
        game.tick(1);
        return item.field_70128_L;
    }

    private int count(Item item) {
        int total = 0;
        for (int slot = 0; slot < game.serverPlayer.field_71071_by.func_70302_i_(); slot++) {
            ItemStack stack = game.serverPlayer.field_71071_by.func_70301_a(slot);
            if (stack.func_77973_b() == item) total += stack.func_190916_E();
        }
        return total;
    }

    private static float stored(ItemStack bag, int slot) {
        return HandbagStorage.getConfiguration(bag, slot).getMaterialAmount().getCount();
    }
}
