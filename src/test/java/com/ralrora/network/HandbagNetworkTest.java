/*
 * Drives one shared game with a server and a client player through the handbag's channel, and
 * reads each result on the other side. Setup runs once for all tests. It makes a three-block
 * carving group and one stonecutter recipe, and points the server player's view at the block
 * pickOn sets. Each step is started on one side through run, pick or hold and then given ticks
 * before the other side is read. The tests cover middle-click picking, the screen's mode button
 * per hand, and the stonecutter options cached on the client.
 */
package com.ralrora.network;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralrora.gui.ContainerHandbag;
import com.ralrora.gui.GuiHandbag;
import com.ralrora.integration.FutureMcRecipeCache;
import com.ralrora.integration.HandbagConfigurationOption;
import com.ralrora.item.HandbagMode;
import com.ralrora.storage.HandbagStorage;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;
import thedarkcolour.futuremc.recipe.stonecutter.StonecutterRecipes;

/** Picking, the handbag screen and the stonecutter recipe sync, through the channel. */
class HandbagNetworkTest {
    @TempDir
    static Path dir;
    /**
     * Shared by all three tests, so held stacks, the block at (0, 64, 0) and the client's recipe
     * cache carry over from one test to the next; the hand tests set their hands first.
     */
    private static Game game;

    @BeforeAll
    static void start() throws Exception {
        game = Game.start(dir.toFile(), "chisel", "futuremc");
        // Picking needs Blocks.field_150417_aV and Blocks.field_150347_e in the bag material's
        // group and Blocks.field_150346_d outside it.
        carve("stone", Blocks.field_150348_b, Blocks.field_150417_aV, Blocks.field_150347_e);
        // The options test expects exactly this one option for Blocks.field_150344_f, with an
        // output count of 2.
        StonecutterRecipes.INSTANCE.addRecipe(new ItemStack(Blocks.field_150344_f), new ItemStack(Blocks.field_150333_U, 2));
        // Standing on the picked block at (0, 64, 0), looking down at it.
        game.serverPlayer.func_70012_b(0.5, 65, 0.5, 0, 90);
        game.tick(1);
    }

    @Test
    void middleMouseAddsReselectsAndRefusesConfigurations() {
        ItemStack bag = hold(EnumHand.MAIN_HAND, bag(chisel(Blocks.field_150348_b, Blocks.field_150348_b, 0)));
        pickOn(Blocks.field_150417_aV);
        // A group block not yet in the bag becomes configuration 1 and is selected: size 2,
        // selected 1.
        assertPicked("added", bag, 1, 2);
        HandbagStorage.setSelected(bag, 0);
        // A block the bag already holds moves the selection from 0 back to 1 without adding a
        // duplicate, so size stays 2.
        pickOn(Blocks.field_150417_aV);
        assertPicked("picked", bag, 1, 2);
        pickOn(Blocks.field_150346_d);
        // A block outside the group is refused and leaves both size and selection as they were.
        assertPicked("invalid_pick", bag, 1, 2);
        // addConfiguration takes copies of an existing configuration and returns false only at the
        // cap, so this empty loop grows the bag from 2 to 36.
        while (HandbagStorage.addConfiguration(bag, chisel(Blocks.field_150348_b, Blocks.field_150348_b, 0))) {
        }
        pickOn(Blocks.field_150347_e);
        // At 36 configurations a new block is refused with full, and selection stays at 1.
        assertPicked("full", bag, 1, 36);
        // The client names a block below the one the server's trace hits.
        pick(game, null, hit(new BlockPos(0, 63, 0), EnumFacing.UP));
        // The mismatched request is dropped with no status message and no new configuration.
        assertNull(game.clientPlayer.statusMessage);
        assertEquals(36, HandbagStorage.getConfigurations(bag).size());
    }

    @Test
    void modeButtonCyclesTheModeOnlyWhileThatHandsScreenIsOpen() {
        ItemStack main = hold(EnumHand.MAIN_HAND, bag());
        ItemStack bag = hold(EnumHand.OFF_HAND, bag());
        // The client takes the off hand's slot update only while no other screen is open.
        for (EnumHand hand : EnumHand.values()) {
            ItemStack held = game.serverPlayer.func_184586_b(hand);
            // Using the item on the server for this hand opens the handbag screen, and the
            // server's container records that hand.
            run(Side.SERVER, () -> held.func_77973_b().func_77659_a(game.serverWorld, game.serverPlayer, hand));
            GuiHandbag screen = (GuiHandbag) Minecraft.func_71410_x().field_71462_r;
            assertEquals(hand, ((ContainerHandbag) game.serverPlayer.field_71070_bA).getHand());
            // Clicks move a blank bag from NORMAL through RANDOM and SEQUENTIAL back to NORMAL, so
            // each hand ends where it began.
            for (HandbagMode mode : new HandbagMode[] {HandbagMode.RANDOM, HandbagMode.SEQUENTIAL, HandbagMode.NORMAL}) {
                // The mode button sits at the screen's top right corner.
                run(Side.CLIENT, () -> screen.click(screen.getGuiLeft() + 160, screen.getGuiTop() + 7, 0));
                game.tick(1);
                assertEquals(mode, HandbagStorage.getMode(held));
                assertEquals(mode, HandbagStorage.getMode(game.clientPlayer.func_184586_b(hand)));
            }
        }
        // The off hand's screen is still open from the loop, so a request naming the main hand is
        // ignored.
        cycle(EnumHand.MAIN_HAND);
        assertEquals(HandbagMode.NORMAL, HandbagStorage.getMode(main));
        // With no screen open, a request for the off hand is ignored too: a cycle needs that
        // hand's screen open.
        run(Side.CLIENT, game.clientPlayer::func_71053_j);
        cycle(EnumHand.OFF_HAND);
        assertEquals(HandbagMode.NORMAL, HandbagStorage.getMode(bag));
    }

    @Test
    void stonecutterRecipesReachTheClientOnRequestAndAtLogin() {
        ItemStack planks = new ItemStack(Blocks.field_150344_f);
        // Asking on the client finds nothing yet; the answer comes the tick after the request.
        assertTrue(clientOptions(planks).isEmpty());
        game.tick(2);
        List<HandbagConfigurationOption> options = clientOptions(planks);
        assertEquals(1, options.size());
        // The one option holds the recipe's output item and its count of 2.
        assertEquals(Item.func_150898_a(Blocks.field_150333_U), options.get(0).getResult().func_77973_b());
        assertEquals(2, options.get(0).getOutputCount());
        game.post(Side.CLIENT, new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
        assertTrue(clientOptions(planks).isEmpty());
        // A new login brings what the server knows, before any new request could be answered.
        game.post(Side.SERVER, new PlayerEvent.PlayerLoggedInEvent(game.serverPlayer));
        // One tick, fewer than the two a request needed above, so this option came with the login.
        game.tick(1);
        assertEquals(1, clientOptions(planks).size());
    }

    private static ItemStack hold(EnumHand hand, ItemStack stack) {
        // The tick lets the client's copy follow; assertPicked reads the selection from it.
        game.serverPlayer.func_184611_a(hand, stack);
        game.tick(1);
        return stack;
    }

    private static void pickOn(Block block) {
        // The server's own trace lands on this position, so a hit naming it agrees with the
        // server.
        BlockPos pos = new BlockPos(0, 64, 0);
        game.serverWorld.func_175656_a(pos, block.func_176223_P());
        pick(game, null, hit(pos, EnumFacing.UP));
    }

    private static void assertPicked(String message, ItemStack bag, int selected, int size) {
        // Size is read from the server stack and selection from the client's main hand, so one
        // call checks both sides.
        assertEquals("message.ralrora." + message, game.clientPlayer.statusMessage.func_150261_e());
        assertEquals(size, HandbagStorage.getConfigurations(bag).size());
        assertEquals(selected, HandbagStorage.getSelected(game.clientPlayer.func_184614_ca()));
    }

    private static void cycle(EnumHand hand) {
        // Sends the packet straight from the client, without the screen's button, so only the
        // server's own check decides.
        run(Side.CLIENT, () -> HandbagNetwork.INSTANCE.sendToServer(new PacketCycleHandbagMode(hand)));
        game.tick(1);
    }

    private static List<HandbagConfigurationOption> clientOptions(ItemStack material) {
        // The list carries the result out of the lambda; get(0) expects run to have executed it
        // before returning.
        List<List<HandbagConfigurationOption>> found = new ArrayList<>();
        run(Side.CLIENT, () -> found.add(FutureMcRecipeCache.getOptions(material)));
        return found.get(0);
    }
}
