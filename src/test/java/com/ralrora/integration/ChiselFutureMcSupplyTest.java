/*
 * Tests how handbag configurations choose their material and where their supply comes from, on one
 * shared Game with chisel, futuremc, baubles and appliedenergistics2 loaded. Setup registers three
 * blocks under the chisel namespace, two carving groups and a stonecutter recipe in which one
 * cobblestone makes four bricks. Before each test the 36 main inventory slots are emptied. Each
 * test picks a block into a bag and then places outputs through use(), drawing material from loose
 * stacks, a bauble pouch or an ME network.
 */
package com.ralrora.integration;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.standin.MENetwork;
import appeng.api.standin.SecurityTerminal;

import baubles.api.BaublesApi;

import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagStorage;

import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

import thedarkcolour.futuremc.config.FConfig;
import thedarkcolour.futuremc.recipe.stonecutter.StonecutterRecipes;

class ChiselFutureMcSupplyTest {
    @TempDir
    static Path dir;
    static Game game;
    static Block marble, limestone, basalt;
    /**
     * Static and never reset, so every placement in the class lands in a new column, whatever
     * order the tests run in.
     */
    static int column;

    @BeforeAll
    static void start() throws Exception {
        game = Game.start(dir.toFile(), "chisel", "futuremc", "baubles", "appliedenergistics2");
        marble = block("marble");
        limestone = block("limestone");
        basalt = block("basalt");
        // Marble shares a group with stone, while limestone's group holds only chisel blocks. The
        // pick test expects stone in the first case and basalt in the second.
        carve("marble", marble, Blocks.field_150348_b);
        carve("limestone", basalt, limestone);
        // One cobblestone gives four bricks at the stonecutter. The FutureMC test picks bricks and
        // expects cobblestone as the material.
        StonecutterRecipes.INSTANCE.addRecipe(new ItemStack(Blocks.field_150347_e), new ItemStack(Blocks.field_150417_aV, 4));
        game.tick(1);
    }

    @BeforeEach
    void emptyInventory() {
        // Emptying slots 0 to 35 stops leftover stacks from one test from feeding the next.
        for (int slot = 0; slot < 36; slot++) put(game, slot, ItemStack.field_190927_a);
    }

    @Test
    void chiselPickPrefersAVariantOutsideChisel() {
        ItemStack bag = pickOn(bag(), marble);
        assertConfiguration(bag, 0, Blocks.field_150348_b, marble);
        // Picking into the same bag again adds configuration 1 and keeps configuration 0.
        pickOn(bag, limestone);
        assertConfiguration(bag, 1, basalt, limestone);
    }

    @Test
    void futureMcPickTakesTheStonecutterInputAndIsOffWithoutTheStonecutter() {
        ItemStack bag = pickOn(bag(), Blocks.field_150417_aV);
        assertConfiguration(bag, 0, Blocks.field_150347_e, Blocks.field_150417_aV);
        assertSame(HandbagIntegration.FUTUREMC, HandbagStorage.getConfiguration(bag, 0).getIntegration());
        // One block makes the recipe's four outputs.
        put(game, 5, new ItemStack(Blocks.field_150347_e));
        // One cobblestone becomes four bricks and one is placed, so 3 stay stored.
        assertSame(Blocks.field_150417_aV, use());
        assertEquals(3, HandbagStorage.getConfiguration(bag, 0).getOutputCount());

        // With FutureMC's stonecutter switched off, the stored bricks are no longer placed and a
        // new pick adds no configuration. The finally switches it back on for the other tests that
        // share the Game.
        FConfig.INSTANCE.getVillageAndPillage().stonecutter.enabled = false;
        try {
            assertSame(Blocks.field_150350_a, use());
            assertFalse(HandbagStorage.hasConfigurations(pickOn(bag(), Blocks.field_150417_aV)));
        } finally {
            FConfig.INSTANCE.getVillageAndPillage().stonecutter.enabled = true;
        }
    }

    @Test
    void aBagWornAsABaubleRefillsWhenTheInventoryHasNone() {
        ItemStack bag = pickOn(bag(), marble);
        ItemStack pouch = pouch(new ItemStack(Blocks.field_150348_b, 2));
        // The pouch with two stones goes into bauble slot 3 while the main inventory is empty.
        BaublesApi.getBaublesHandler(game.serverPlayer).setStackInSlot(3, pouch);

        assertSame(marble, use());
        // Both stones leave the pouch and one marble is placed, so one output stays stored.
        assertTrue(items(pouch).getStackInSlot(0).func_190926_b());
        assertEquals(1, HandbagStorage.getConfiguration(bag, 0).getOutputCount());
    }

    @Test
    void aLinkedHandbagDrawsFromItsNetworkBeforeTheInventoryAndAnUnlinkedOneNever() {
        MENetwork network = new MENetwork();
        network.insert(new ItemStack(Blocks.field_150348_b, 70));
        SecurityTerminal terminal = new SecurityTerminal(network);
        ItemStack unlinked = pickOn(bag(), marble);
        // Copied before linking, so both bags have the same marble configuration and nothing
        // stored.
        ItemStack linked = unlinked.func_77946_l();
        put(game, 5, new ItemStack(Blocks.field_150348_b, 3));

        assertSame(marble, use());
        // The unlinked bag leaves the network's 70 stones alone and takes all 3 loose ones from
        // slot 5.
        assertEquals(70, network.count(new ItemStack(Blocks.field_150348_b)));
        assertTrue(at(game, 5).func_190926_b());

        // Links the copy to the terminal's network under the name "base". The call returns true
        // when it succeeds.
        assertTrue(terminal.encode(linked, "base"));
        put(game, 5, new ItemStack(Blocks.field_150348_b, 3));
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, linked);
        assertSame(marble, use());
        // The network fills the store to 64 blocks, so the inventory is never asked.
        assertEquals(6, network.count(new ItemStack(Blocks.field_150348_b)));
        assertEquals(3, at(game, 5).func_190916_E());
        // One of the 64 drawn blocks is placed, leaving 63.
        assertEquals(63, HandbagStorage.getConfiguration(linked, 0).getOutputCount());
    }

    /**
     * Registers a plain rock block and its item under the chisel namespace, so the picks see it as
     * one of chisel's blocks.
     */
    static Block block(String name) {
        Block block = new Block(Material.field_151576_e).setRegistryName("chisel", name);
        ForgeRegistries.BLOCKS.register(block);
        ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName("chisel", name));
        return block;
    }

    /**
     * Compares configuration slot's material and result by item identity against the given blocks.
     */
    static void assertConfiguration(ItemStack bag, int slot, Block material, Block result) {
        HandbagConfiguration configuration = HandbagStorage.getConfiguration(bag, slot);
        assertSame(Item.func_150898_a(material), configuration.getMaterial().func_77973_b());
        assertSame(Item.func_150898_a(result), configuration.getResult().func_77973_b());
    }

    /**
     * Puts block at the picked position and picks it into handbag, returning the stack the pick
     * hands back.
     */
    static ItemStack pickOn(ItemStack handbag, Block block) {
        game.serverWorld.func_175656_a(PICKED, block.func_176223_P());
        return pick(game, handbag);
    }

    /**
     * Places above (3 + column, 0, 3), then advances column, and returns the block that was put
     * down.
     */
    static Block use() {
        return place(game, new BlockPos(3 + column++, 0, 3));
    }
}
