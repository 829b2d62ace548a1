package com.ralrora.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appeng.api.standin.MENetwork;
import appeng.api.standin.SecurityTerminal;

import baubles.api.BaublesApi;

import com.ralrora.item.ItemRegistry;
import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagStorage;

import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

import team.chisel.api.carving.CarvingUtils;

import thedarkcolour.futuremc.config.FConfig;
import thedarkcolour.futuremc.recipe.stonecutter.StonecutterRecipes;

class ChiselFutureMcSupplyTest {
    static final BlockPos PICKED = new BlockPos(0, 1, 2);
    @TempDir
    static Path dir;
    static Game game;
    static Block marble, limestone, basalt;
    static int column;

    @BeforeAll
    static void start() throws Exception {
        game = Game.start(dir.toFile(), "chisel", "futuremc", "baubles", "appliedenergistics2");
        marble = block("marble");
        limestone = block("limestone");
        basalt = block("basalt");
        CarvingUtils.getChiselRegistry().addVariation("marble", new ItemStack(marble));
        CarvingUtils.getChiselRegistry().addVariation("marble", new ItemStack(Blocks.field_150348_b));
        CarvingUtils.getChiselRegistry().addVariation("limestone", new ItemStack(basalt));
        CarvingUtils.getChiselRegistry().addVariation("limestone", new ItemStack(limestone));
        StonecutterRecipes.INSTANCE.addRecipe(new ItemStack(Blocks.field_150347_e), new ItemStack(Blocks.field_150417_aV, 4));
        game.tick(1);
    }

    @BeforeEach
    void emptyInventory() {
        for (int slot = 0; slot < 36; slot++) game.serverPlayer.field_71071_by.func_70299_a(slot, ItemStack.field_190927_a);
    }

    @Test
    void chiselPickPrefersAVariantOutsideChiselAndPlacingUsesOneBlockPerOutput() {
        ItemStack bag = pick(new ItemStack(ItemRegistry.HANDBAG), marble);
        assertConfiguration(bag, 0, Blocks.field_150348_b, marble);
        pick(bag, limestone);
        assertConfiguration(bag, 1, basalt, limestone);

        game.serverPlayer.field_71071_by.func_70299_a(5, new ItemStack(basalt, 3));
        assertSame(limestone, place());
        assertTrue(game.serverPlayer.field_71071_by.func_70301_a(5).func_190926_b());
        assertEquals(2, HandbagStorage.getConfiguration(bag, 1).getOutputCount());
    }

    @Test
    void futureMcPickTakesTheStonecutterInputAndIsOffWithoutTheStonecutter() {
        ItemStack bag = pick(new ItemStack(ItemRegistry.HANDBAG), Blocks.field_150417_aV);
        assertConfiguration(bag, 0, Blocks.field_150347_e, Blocks.field_150417_aV);
        assertSame(HandbagIntegration.FUTUREMC, HandbagStorage.getConfiguration(bag, 0).getIntegration());
        // One block makes the recipe's four outputs.
        game.serverPlayer.field_71071_by.func_70299_a(5, new ItemStack(Blocks.field_150347_e));
        assertSame(Blocks.field_150417_aV, place());
        assertEquals(3, HandbagStorage.getConfiguration(bag, 0).getOutputCount());

        FConfig.INSTANCE.getVillageAndPillage().stonecutter.enabled = false;
        try {
            assertSame(Blocks.field_150350_a, place());
            assertFalse(HandbagStorage.hasConfigurations(pick(new ItemStack(ItemRegistry.HANDBAG), Blocks.field_150417_aV)));
        } finally {
            FConfig.INSTANCE.getVillageAndPillage().stonecutter.enabled = true;
        }
    }

    @Test
    void aBagWornAsABaubleRefillsWhenTheInventoryHasNone() {
        ItemStack bag = pick(new ItemStack(ItemRegistry.HANDBAG), marble);
        ItemStack pouch = new ItemStack(new Pouch());
        IItemHandler contents = pouch.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
        contents.insertItem(0, new ItemStack(Blocks.field_150348_b, 2), false);
        BaublesApi.getBaublesHandler(game.serverPlayer).setStackInSlot(3, pouch);

        assertSame(marble, place());
        assertTrue(contents.getStackInSlot(0).func_190926_b());
        assertEquals(1, HandbagStorage.getConfiguration(bag, 0).getOutputCount());
    }

    @Test
    void aLinkedHandbagDrawsFromItsNetworkBeforeTheInventoryAndAnUnlinkedOneNever() {
        MENetwork network = new MENetwork();
        network.insert(new ItemStack(Blocks.field_150348_b, 70));
        SecurityTerminal terminal = new SecurityTerminal(network);
        ItemStack unlinked = pick(new ItemStack(ItemRegistry.HANDBAG), marble);
        ItemStack linked = unlinked.func_77946_l();
        game.serverPlayer.field_71071_by.func_70299_a(5, new ItemStack(Blocks.field_150348_b, 3));

        assertSame(marble, place());
        assertEquals(70, network.count(new ItemStack(Blocks.field_150348_b)));
        assertTrue(game.serverPlayer.field_71071_by.func_70301_a(5).func_190926_b());

        assertTrue(terminal.encode(linked, "base"));
        game.serverPlayer.field_71071_by.func_70299_a(5, new ItemStack(Blocks.field_150348_b, 3));
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, linked);
        assertSame(marble, place());
        // The network fills the store to 64 blocks, so the inventory is never asked.
        assertEquals(6, network.count(new ItemStack(Blocks.field_150348_b)));
        assertEquals(3, game.serverPlayer.field_71071_by.func_70301_a(5).func_190916_E());
        assertEquals(63, HandbagStorage.getConfiguration(linked, 0).getOutputCount());
    }

    static Block block(String name) {
        Block block = new Block(Material.field_151576_e).setRegistryName("chisel", name);
        ForgeRegistries.BLOCKS.register(block);
        ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName("chisel", name));
        return block;
    }

    static void assertConfiguration(ItemStack bag, int slot, Block material, Block result) {
        HandbagConfiguration configuration = HandbagStorage.getConfiguration(bag, slot);
        assertSame(Item.func_150898_a(material), configuration.getMaterial().func_77973_b());
        assertSame(Item.func_150898_a(result), configuration.getResult().func_77973_b());
    }

    // The middle button on the block, handbag in the main hand, as the game sends it to the server.
    static ItemStack pick(ItemStack handbag, Block block) {
        game.serverWorld.func_175656_a(PICKED, block.func_176223_P());
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, handbag);
        game.clientPlayer.func_184611_a(EnumHand.MAIN_HAND, handbag.func_77946_l());
        Minecraft.func_71410_x().field_71476_x = new RayTraceResult(new Vec3d(0.5, 1.5, 2), EnumFacing.NORTH, PICKED);
        Minecraft.func_71410_x().mouseEvent(2, true);
        Minecraft.func_71410_x().mouseEvent(2, false);
        game.tick(1);
        return game.serverPlayer.func_184614_ca();
    }

    // Uses the held handbag on top of a fresh floor block; gives the block that ends up above it.
    static Block place() {
        BlockPos floor = new BlockPos(3 + column++, 0, 3);
        game.serverWorld.func_175656_a(floor, Blocks.field_150346_d.func_176223_P());
        EnumActionResult[] result = new EnumActionResult[1];
        FMLCommonHandler.instance().runOn(Side.SERVER, () -> result[0] = game.serverPlayer.func_184614_ca().func_179546_a(
                game.serverPlayer, game.serverWorld, floor, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
        Block placed = game.serverWorld.func_180495_p(floor.func_177972_a(EnumFacing.UP)).func_177230_c();
        assertEquals(placed != Blocks.field_150350_a, result[0] == EnumActionResult.SUCCESS);
        return placed;
    }

    // A bag of another mod: an item holding a small inventory.
    static final class Pouch extends Item {
        @Override
        public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
            IItemHandler handler = new InvWrapper(new InventoryCrafting(null, 1, 1));
            return new ICapabilityProvider() {
                @Override
                public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
                    return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY;
                }

                @Override
                public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
                    return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(handler) : null;
                }
            };
        }
    }
}
