/*
 * Tests the handbag's Blockcraftery integration on one shared Game started with the blockcraftery
 * mod, with Blockcraftery's blocks registered and one tick run before any test. The first test
 * dresses a frame in stone and picks it into a handbag. It checks that the configuration holds
 * stone as material and the plain frame item as result, then places a frame and reads the material
 * from the placed tile. The second test builds a frame-on-frame configuration by hand and checks
 * that placing it puts nothing down and takes nothing from the inventory.
 */
package com.ralrora.integration;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagStorage;

import epicsquid.blockcraftery.Blockcraftery;
import epicsquid.blockcraftery.tile.TileEditableBlock;

import java.nio.file.Path;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class BlockcrafteryIntegrationTest {
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() throws Exception {
        game = Game.start(dir.toFile(), "blockcraftery");
        Blockcraftery.register();
        game.tick(1);
    }

    @Test
    void aPickedFrameGivesItsMaterialAndPlacingConfiguresANewFrame() {
        // A frame the player dressed in stone by using stone on it.
        game.serverWorld.func_175656_a(PICKED, Blockcraftery.editableBlock.func_176223_P());
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Blocks.field_150348_b));
        // Using the frame while holding stone in the main hand, run as the server side, is what
        // gives it stone as its material.
        run(Side.SERVER, () -> Blockcraftery.editableBlock.func_180639_a(game.serverWorld, PICKED,
                game.serverWorld.func_180495_p(PICKED), game.serverPlayer, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0.5F, 0.5F, 0F));

        ItemStack bag = pick(game, bag());
        HandbagConfiguration picked = HandbagStorage.getConfiguration(bag, 0);
        assertSame(Item.func_150898_a(Blocks.field_150348_b), picked.getMaterial().func_77973_b());
        // The result is the frame item itself, and the next check expects it to carry no extra
        // data, so the stone is kept only as the configuration's material.
        assertSame(Blockcraftery.editableItem, picked.getResult().func_77973_b());
        assertFalse(picked.getResult().func_77942_o());

        // With two loose stones in slot 5 and nothing stored, one placement leaves an output count
        // of 1 in configuration 0.
        put(game, 5, new ItemStack(Blocks.field_150348_b, 2));
        assertSame(Blockcraftery.editableBlock, place(game, new BlockPos(3, 0, 3)));
        // The frame goes into the space above the clicked block, so its tile is read one block up
        // at (3, 1, 3).
        TileEditableBlock placed = (TileEditableBlock) game.serverWorld.func_175625_s(new BlockPos(3, 1, 3));
        assertSame(Blocks.field_150348_b, placed.getMaterialState().func_177230_c());
        assertEquals(1, HandbagStorage.getConfiguration(bag, 0).getOutputCount());
    }

    @Test
    void aFrameThatCannotTakeTheMaterialIsClearedAndCostsNothing() {
        // A frame never holds another frame, so this configuration places nothing.
        ItemStack frame = new ItemStack(Blockcraftery.editableItem);
        // The bag is built directly with the frame as both material and result, skipping the pick,
        // and held in the main hand.
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, bag(new HandbagConfiguration(frame, frame, HandbagIntegration.BLOCKCRAFTERY, 0)));
        put(game, 6, frame.func_77946_l());

        // Nothing is placed at the space above (5, 0, 3).
        assertSame(Blocks.field_150350_a, place(game, new BlockPos(5, 0, 3)));
        // Slot 6 still holds its one frame, so the failed placement took no material.
        assertEquals(1, at(game, 6).func_190916_E());
    }
}
