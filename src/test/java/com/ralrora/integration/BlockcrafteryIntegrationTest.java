package com.ralrora.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ralrora.item.ItemRegistry;
import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagStorage;

import epicsquid.blockcraftery.Blockcraftery;
import epicsquid.blockcraftery.tile.TileEditableBlock;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class BlockcrafteryIntegrationTest {
    static final BlockPos PICKED = new BlockPos(0, 1, 2);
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
        FMLCommonHandler.instance().runOn(Side.SERVER, () -> Blockcraftery.editableBlock.func_180639_a(game.serverWorld, PICKED,
                game.serverWorld.func_180495_p(PICKED), game.serverPlayer, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0.5F, 0.5F, 0F));

        ItemStack bag = pick(new ItemStack(ItemRegistry.HANDBAG));
        HandbagConfiguration picked = HandbagStorage.getConfiguration(bag, 0);
        assertSame(Item.func_150898_a(Blocks.field_150348_b), picked.getMaterial().func_77973_b());
        assertSame(Blockcraftery.editableItem, picked.getResult().func_77973_b());
        assertFalse(picked.getResult().func_77942_o());

        game.serverPlayer.field_71071_by.func_70299_a(5, new ItemStack(Blocks.field_150348_b, 2));
        TileEditableBlock placed = (TileEditableBlock) place(new BlockPos(3, 0, 3));
        assertSame(Blocks.field_150348_b, placed.getMaterialState().func_177230_c());
        assertEquals(1, HandbagStorage.getConfiguration(bag, 0).getOutputCount());
    }

    @Test
    void aFrameThatCannotTakeTheMaterialIsClearedAndCostsNothing() {
        // A frame never holds another frame, so this configuration places nothing.
        ItemStack bag = new ItemStack(ItemRegistry.HANDBAG);
        ItemStack frame = new ItemStack(Blockcraftery.editableItem);
        HandbagStorage.addConfiguration(bag, new HandbagConfiguration(frame, frame, HandbagIntegration.BLOCKCRAFTERY, 0));
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, bag);
        game.serverPlayer.field_71071_by.func_70299_a(6, frame.func_77946_l());

        assertNull(place(new BlockPos(5, 0, 3)));
        assertSame(Blocks.field_150350_a, game.serverWorld.func_180495_p(new BlockPos(5, 1, 3)).func_177230_c());
        assertEquals(1, game.serverPlayer.field_71071_by.func_70301_a(6).func_190916_E());
    }

    static ItemStack pick(ItemStack handbag) {
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, handbag);
        game.clientPlayer.func_184611_a(EnumHand.MAIN_HAND, handbag.func_77946_l());
        Minecraft.func_71410_x().field_71476_x = new RayTraceResult(new Vec3d(0.5, 1.5, 2), EnumFacing.NORTH, PICKED);
        Minecraft.func_71410_x().mouseEvent(2, true);
        Minecraft.func_71410_x().mouseEvent(2, false);
        game.tick(1);
        return game.serverPlayer.func_184614_ca();
    }

    static Object place(BlockPos floor) {
        game.serverWorld.func_175656_a(floor, Blocks.field_150346_d.func_176223_P());
        FMLCommonHandler.instance().runOn(Side.SERVER, () -> game.serverPlayer.func_184614_ca().func_179546_a(
                game.serverPlayer, game.serverWorld, floor, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
        return game.serverWorld.func_175625_s(floor.func_177972_a(EnumFacing.UP));
    }
}
