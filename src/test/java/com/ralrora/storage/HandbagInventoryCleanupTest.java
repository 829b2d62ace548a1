/*
 * Puts a one-configuration bag in inventory slot 0 and its output in a main slot, an offhand slot
 * and a field_70460_b slot, then checks the periodic sweep. Main and offhand outputs go into the
 * bag, the field_70460_b list keeps its items, and the next sweep comes 600 ticks after the
 * previous one.
 */
package com.ralrora.storage;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** Every 600 ticks outputs lying in the inventory go back into the handbag. */
class HandbagInventoryCleanupTest {
    @TempDir
    Path dir;

    @Test
    void outputsInMainAndOffhandSlotsGoBackEvery600Ticks() throws Exception {
        Game game = Game.start(dir.toFile(), "chisel");
        carve("stone", Blocks.field_150348_b, Blocks.field_150417_aV);
        ItemStack bag = bag(chisel(Blocks.field_150348_b, Blocks.field_150417_aV, 0));
        InventoryPlayer inventory = game.serverPlayer.field_71071_by;
        inventory.func_70299_a(0, bag);
        inventory.func_70299_a(5, new ItemStack(Blocks.field_150417_aV, 5));
        inventory.field_70460_b.set(2, new ItemStack(Blocks.field_150417_aV, 2));
        inventory.field_184439_c.set(0, new ItemStack(Blocks.field_150417_aV, 3));

        int ticks = 0;
        while (!inventory.func_70301_a(5).func_190926_b() && ticks++ < 600) game.tick(1);
        assertTrue(inventory.field_184439_c.get(0).func_190926_b());
        assertEquals(2, inventory.field_70460_b.get(2).func_190916_E());
        // 5 from slot 5 plus 3 from the offhand: 8.
        assertEquals(8, stored(bag, 0));

        inventory.func_70299_a(7, new ItemStack(Blocks.field_150417_aV, 4));
        // After 599 ticks the 4 are still there; the 600th tick takes them, so 8 + 4 = 12.
        game.tick(599);
        assertEquals(4, inventory.func_70301_a(7).func_190916_E());
        game.tick(1);
        assertTrue(inventory.func_70301_a(7).func_190926_b());
        assertEquals(12, stored(bag, 0));
    }
}
