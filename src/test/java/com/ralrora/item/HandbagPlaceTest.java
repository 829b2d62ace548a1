package com.ralrora.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrora.integration.HandbagIntegration;
import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagStorage;

import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;
import team.chisel.api.carving.CarvingUtils;

/** Job 3: using the handbag on a block places a configuration's output and takes its material. */
class HandbagPlaceTest {
    @TempDir
    static Path dir;
    private static Game game;
    private static Item pouch;

    @BeforeAll
    static void start() throws Exception {
        game = Game.start(dir.toFile(), "chisel");
        for (Block block : new Block[] {Blocks.field_150348_b, Blocks.field_150417_aV, Blocks.field_150347_e}) {
            CarvingUtils.getChiselRegistry().addVariation("stone", new ItemStack(block));
        }
        // Another mod's bag: an item whose item handler holds one stack.
        pouch = new Item() {
            @Override
            public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
                IItemHandler items = new InvWrapper(new InventoryCrafting(null, 1, 1));
                return new ICapabilityProvider() {
                    @Override
                    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
                        return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY;
                    }

                    @Override
                    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
                        return hasCapability(capability, facing) ? CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(items) : null;
                    }
                };
            }
        };
    }

    @Test
    void usePlacesTheSelectedOutputWithMaterialFromStorageInventoryThenBags() {
        ItemStack bag = bag(1, 0);
        HandbagStorage.setSelected(bag, 1);
        assertSame(Blocks.field_150350_a, use(0));
        assertEquals(1f, stored(bag, 0));
        slot(1, new ItemStack(Blocks.field_150348_b, 64));
        ItemStack pouched = new ItemStack(pouch);
        items(pouched).insertItem(0, new ItemStack(Blocks.field_150348_b, 2), false);
        slot(2, pouched);
        HandbagStorage.setSelected(bag, 0);
        assertSame(Blocks.field_150417_aV, use(1));
        // The stored block went first; the refill after it took the loose stack and left the pouch.
        assertEquals(64f, stored(bag, 0));
        assertTrue(game.serverPlayer.field_71071_by.func_70301_a(1).func_190926_b());
        assertEquals(2, items(pouched).getStackInSlot(0).func_190916_E());
        HandbagStorage.setSelected(bag, 1);
        assertSame(Blocks.field_150347_e, use(2));
        assertEquals(1f, stored(bag, 1));
        assertTrue(items(pouched).getStackInSlot(0).func_190926_b());
    }

    @Test
    void sequentialStepsThroughConfigurationsAndRandomPicksOnlyOnesThatCanSupply() {
        ItemStack bag = bag(64, 1);
        HandbagStorage.setMode(bag, HandbagMode.SEQUENTIAL);
        assertSame(Blocks.field_150417_aV, use(3));
        assertSame(Blocks.field_150347_e, use(4));
        assertEquals(0, HandbagStorage.getSelected(bag));
        // Configuration 1 is now empty; 2 has material but chisel does not carve stone into dirt.
        HandbagStorage.addConfiguration(bag, new HandbagConfiguration(new ItemStack(Blocks.field_150348_b),
                new ItemStack(Blocks.field_150346_d), HandbagIntegration.CHISEL, 64));
        HandbagStorage.setMode(bag, HandbagMode.RANDOM);
        for (int x = 5; x < 11; x++) {
            assertSame(Blocks.field_150417_aV, use(x));
        }
    }

    @Test
    void creativeFreeSupplyTakesNothing() {
        ItemStack bag = bag(0, 0);
        slot(1, new ItemStack(Blocks.field_150348_b, 5));
        game.serverPlayer.func_71033_a(GameType.CREATIVE);
        try {
            assertSame(Blocks.field_150417_aV, use(11));
        } finally {
            game.serverPlayer.func_71033_a(GameType.SURVIVAL);
        }
        assertEquals(5, game.serverPlayer.field_71071_by.func_70301_a(1).func_190916_E());
        assertEquals(0f, stored(bag, 0));
    }

    @Test
    void placementBlockedByThePlayerTakesNothingAndGivesTheHandbagBack() {
        ItemStack bag = bag(1, 0);
        HandbagStorage.setMode(bag, HandbagMode.SEQUENTIAL);
        game.serverPlayer.func_70012_b(12.5, 65, 0.5, 0, 90);
        assertSame(Blocks.field_150350_a, use(12));
        assertSame(bag, game.serverPlayer.func_184614_ca());
        assertEquals(1f, stored(bag, 0));
        assertEquals(0, HandbagStorage.getSelected(bag));
    }

    /** Stone carved into bricks (configuration 0) and cobblestone (1), in the main hand, nothing else carried. */
    private static ItemStack bag(int bricksStored, int cobbleStored) {
        ItemStack bag = new ItemStack(ItemRegistry.HANDBAG);
        HandbagStorage.addConfiguration(bag, new HandbagConfiguration(new ItemStack(Blocks.field_150348_b),
                new ItemStack(Blocks.field_150417_aV), HandbagIntegration.CHISEL, bricksStored));
        HandbagStorage.addConfiguration(bag, new HandbagConfiguration(new ItemStack(Blocks.field_150348_b),
                new ItemStack(Blocks.field_150347_e), HandbagIntegration.CHISEL, cobbleStored));
        slot(0, bag);
        slot(1, ItemStack.field_190927_a);
        slot(2, ItemStack.field_190927_a);
        return bag;
    }

    /** Uses the held handbag on the top of a stone at (x, 64, 0) on the server; what is at (x, 65, 0) after. */
    private static Block use(int x) {
        BlockPos pos = new BlockPos(x, 64, 0);
        game.serverWorld.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        FMLCommonHandler.instance().runOn(Side.SERVER, () -> game.serverPlayer.func_184614_ca().func_179546_a(game.serverPlayer,
                game.serverWorld, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
        return game.serverWorld.func_180495_p(pos.func_177972_a(EnumFacing.UP)).func_177230_c();
    }

    private static void slot(int slot, ItemStack stack) {
        game.serverPlayer.field_71071_by.func_70299_a(slot, stack);
    }

    private static IItemHandler items(ItemStack stack) {
        return stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
    }

    private static float stored(ItemStack bag, int slot) {
        return HandbagStorage.getConfiguration(bag, slot).getMaterialAmount().getCount();
    }
}
