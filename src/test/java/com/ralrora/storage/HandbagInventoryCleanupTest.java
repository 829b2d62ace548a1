package com.ralrora.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrora.integration.HandbagIntegration;
import com.ralrora.item.ItemRegistry;

import java.nio.file.Path;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;
import team.chisel.api.carving.CarvingUtils;

/** Job 7: every 600 ticks outputs lying in the inventory go back into the handbag. */
class HandbagInventoryCleanupTest {
    @TempDir
    Path dir;

    @Test
    void outputsInMainAndOffhandSlotsGoBackEvery600Ticks() throws Exception {
        Game game = Game.start(dir.toFile(), "chisel");
        ItemStack stone = new ItemStack(Blocks.field_150348_b);
        CarvingUtils.getChiselRegistry().addVariation("stone", stone);
        CarvingUtils.getChiselRegistry().addVariation("stone", new ItemStack(Blocks.field_150417_aV));
        ItemStack bag = new ItemStack(ItemRegistry.HANDBAG);
        HandbagStorage.addConfiguration(bag, new HandbagConfiguration(stone, new ItemStack(Blocks.field_150417_aV), HandbagIntegration.CHISEL, 0));
        InventoryPlayer inventory = game.serverPlayer.field_71071_by;
        inventory.func_70299_a(0, bag);
        inventory.func_70299_a(5, new ItemStack(Blocks.field_150417_aV, 5));
        inventory.field_70460_b.set(2, new ItemStack(Blocks.field_150417_aV, 2));
        inventory.field_184439_c.set(0, new ItemStack(Blocks.field_150417_aV, 3));

        int ticks = 0;
        while (!inventory.func_70301_a(5).func_190926_b() && ticks++ < 600) game.tick(1);
        assertTrue(inventory.field_184439_c.get(0).func_190926_b());
        assertEquals(2, inventory.field_70460_b.get(2).func_190916_E());
        assertEquals(8, HandbagStorage.getConfiguration(bag, 0).getMaterialAmount().getCount());

        inventory.func_70299_a(7, new ItemStack(Blocks.field_150417_aV, 4));
        game.tick(599);
        assertEquals(4, inventory.func_70301_a(7).func_190916_E());
        game.tick(1);
        assertTrue(inventory.func_70301_a(7).func_190926_b());
        assertEquals(12, HandbagStorage.getConfiguration(bag, 0).getMaterialAmount().getCount());
    }
}
