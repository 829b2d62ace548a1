/*
 * Tests placing with a handbag held in the main hand, on one shared Game with chisel loaded, where
 * stone, bricks and cobblestone share a carving group. Each test gets a fresh bag from held(),
 * which also clears slots 1 and 2, and places at its own x along y 64 so placements do not
 * collide. The tests cover the order in which material is drawn: storage first, then loose stacks,
 * then other bags. They also check how SEQUENTIAL and RANDOM choose a configuration, that creative
 * mode takes nothing, and that a blocked placement takes nothing and keeps the bag.
 */
package com.ralrora.item;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralrora.storage.HandbagStorage;

import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** Using the handbag on a block places a configuration's output and takes its material. */
class HandbagPlaceTest {
    @TempDir
    static Path dir;
    private static Game game;

    @BeforeAll
    static void start() throws Exception {
        game = Game.start(dir.toFile(), "chisel");
        carve("stone", Blocks.field_150348_b, Blocks.field_150417_aV, Blocks.field_150347_e);
    }

    @Test
    void usePlacesTheSelectedOutputWithMaterialFromStorageInventoryThenBags() {
        ItemStack bag = held(1, 0);
        HandbagStorage.setSelected(bag, 1);
        // Configuration 1 has nothing stored and nothing is carried, so nothing is placed and
        // configuration 0 keeps its one stone.
        assertSame(Blocks.field_150350_a, use(0));
        assertEquals(1f, stored(bag, 0));
        put(game, 1, new ItemStack(Blocks.field_150348_b, 64));
        ItemStack pouched = pouch(new ItemStack(Blocks.field_150348_b, 2));
        put(game, 2, pouched);
        HandbagStorage.setSelected(bag, 0);
        assertSame(Blocks.field_150417_aV, use(1));
        // The stored block went first; the refill after it took the loose stack and left the pouch.
        assertEquals(64f, stored(bag, 0));
        assertTrue(at(game, 1).func_190926_b());
        // The pouch keeps both stones, because the loose stack of 64 covered the refill.
        assertEquals(2, items(pouched).getStackInSlot(0).func_190916_E());
        HandbagStorage.setSelected(bag, 1);
        // Configuration 1 has nothing stored and slot 1 is now empty, so both pouch stones are
        // taken: one is placed and one is stored.
        assertSame(Blocks.field_150347_e, use(2));
        assertEquals(1f, stored(bag, 1));
        assertTrue(items(pouched).getStackInSlot(0).func_190926_b());
    }

    @Test
    void sequentialStepsThroughConfigurationsAndRandomPicksOnlyOnesThatCanSupply() {
        // 64 stored for bricks and 1 for cobblestone, so the second SEQUENTIAL use empties
        // configuration 1.
        ItemStack bag = held(64, 1);
        HandbagStorage.setMode(bag, HandbagMode.SEQUENTIAL);
        assertSame(Blocks.field_150417_aV, use(3));
        assertSame(Blocks.field_150347_e, use(4));
        // SEQUENTIAL moves on after each placement: from 0 to 1, then back round to 0.
        assertEquals(0, HandbagStorage.getSelected(bag));
        // Configuration 1 is now empty; 2 has material but chisel does not carve stone into dirt.
        HandbagStorage.addConfiguration(bag, chisel(Blocks.field_150348_b, Blocks.field_150346_d, 64));
        HandbagStorage.setMode(bag, HandbagMode.RANDOM);
        // All six RANDOM placements give bricks, because configuration 0 is the only one that can
        // supply.
        for (int x = 5; x < 11; x++) assertSame(Blocks.field_150417_aV, use(x));
    }

    @Test
    void creativeFreeSupplyTakesNothing() {
        ItemStack bag = held(0, 0);
        put(game, 1, new ItemStack(Blocks.field_150348_b, 5));
        // The finally returns the player to survival for the other tests that share this Game.
        game.serverPlayer.func_71033_a(GameType.CREATIVE);
        try {
            assertSame(Blocks.field_150417_aV, use(11));
        } finally {
            game.serverPlayer.func_71033_a(GameType.SURVIVAL);
        }
        // In creative, none of slot 1's 5 stones and nothing from storage was taken.
        assertEquals(5, at(game, 1).func_190916_E());
        assertEquals(0f, stored(bag, 0));
    }

    @Test
    void placementBlockedByThePlayerTakesNothingAndGivesTheHandbagBack() {
        ItemStack bag = held(1, 0);
        HandbagStorage.setMode(bag, HandbagMode.SEQUENTIAL);
        // The player stands at (12.5, 65, 0.5), the space above the clicked block at x 12, so the
        // new block would overlap the player.
        game.serverPlayer.func_70012_b(12.5, 65, 0.5, 0, 90);
        assertSame(Blocks.field_150350_a, use(12));
        // The very same bag stack is back in the hand, its one stone is kept, and SEQUENTIAL did
        // not advance.
        assertSame(bag, game.serverPlayer.func_184614_ca());
        assertEquals(1f, stored(bag, 0));
        assertEquals(0, HandbagStorage.getSelected(bag));
    }

    // Stone carved into bricks (configuration 0) and cobblestone (1), in the main hand, nothing else carried.
    private static ItemStack held(int bricksStored, int cobbleStored) {
        ItemStack bag = bag(chisel(Blocks.field_150348_b, Blocks.field_150417_aV, bricksStored),
                chisel(Blocks.field_150348_b, Blocks.field_150347_e, cobbleStored));
        put(game, 0, bag);
        put(game, 1, ItemStack.field_190927_a);
        put(game, 2, ItemStack.field_190927_a);
        return bag;
    }

    /**
     * Clicks the block at (x, 64, 0); the output goes into the space above it.
     */
    private static Block use(int x) {
        return place(game, new BlockPos(x, 64, 0));
    }
}
