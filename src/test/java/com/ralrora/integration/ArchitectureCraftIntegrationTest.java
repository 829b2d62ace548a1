/*
 * Tests handbags against the shape block, building each shape tile by editing its tile entity's
 * saved NBT. The first test picks shapes into one bag and checks which picks add a configuration.
 * It then places a shape paid for with stone and one paid for with a slab, checking orient, base
 * block and the outputs left over. The second test copies a placed shape with the copy-paste
 * gadget and reads the side value after a rotate and after a mirror. Both tests share one game,
 * started once.
 */
package com.ralrora.integration;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elytradev.architecture.common.ArchitectureCraft;
import com.elytradev.architecture.common.tile.TileShape;
import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagStorage;

import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class ArchitectureCraftIntegrationTest {
    @TempDir
    static Path dir;
    /**
     * Static so that the single BeforeAll start serves both tests and the Copy helper.
     */
    static Game game;

    @BeforeAll
    static void start() throws Exception {
        game = Game.start(dir.toFile(), "architecturecraft", "buildinggadgets");
        ArchitectureCraft.register();
        game.tick(1);
    }

    @Test
    void pickedShapesKeepTheirOrientAndCostTheirShareOfABlockOrSlab() {
        // Shape 0 based on stone, with no second material and orient 3.
        shape(PICKED, 0, Blocks.field_150348_b, null, 3);
        ItemStack bag = pick(game, bag());
        HandbagConfiguration picked = HandbagStorage.getConfiguration(bag, 0);
        assertSame(Item.func_150898_a(Blocks.field_150348_b), picked.getMaterial().func_77973_b());
        // The orient travels in the result's BlockEntityTag, which is what carries it through to
        // the placed tile.
        assertEquals(3, picked.getResult().func_179543_a("BlockEntityTag").func_74762_e("Orient"));
        // A second material or a cladding cannot be one configuration.
        shape(PICKED, 0, Blocks.field_150348_b, "minecraft:glass", 0);
        // Neither this pick nor the one below adds a configuration, as the size check confirms.
        pick(game, bag);
        shape(PICKED, 4, Blocks.field_150348_b, null, 0);
        pick(game, bag);
        assertEquals(1, HandbagStorage.getConfigurations(bag).size());

        // A roof tile is half a block, so one stone makes two.
        put(game, 5, new ItemStack(Blocks.field_150348_b));
        // One stone in slot 5 pays for the placement; it yields two outputs, one is placed, and 1
        // remains.
        place(game, new BlockPos(3, 0, 3));
        TileShape placed = (TileShape) game.serverWorld.func_175625_s(new BlockPos(3, 1, 3));
        assertEquals(3, placed.getOrient());
        assertSame(Blocks.field_150348_b, placed.getBaseBlockState().func_177230_c());
        assertEquals(1, HandbagStorage.getConfiguration(bag, 0).getOutputCount());

        // Slabs are half blocks themselves, so one slab makes one.
        shape(PICKED, 0, Blocks.field_150333_U, null, 0);
        // Picking the slab-based shape adds configuration 1.
        pick(game, bag);
        put(game, 5, new ItemStack(Blocks.field_150333_U));
        assertSame(ArchitectureCraft.shapeBlock, place(game, new BlockPos(4, 0, 3)));
        // One slab yields a single shape, so placing it leaves 0 outputs and empties slot 5.
        assertEquals(0, HandbagStorage.getConfiguration(bag, 1).getOutputCount());
        assertTrue(at(game, 5).func_190926_b());
    }

    @Test
    void copyPasteRotateAndMirrorTurnTheCopiedShapeData() {
        BlockPos pos = new BlockPos(6, 1, 6);
        shape(PICKED, 0, Blocks.field_150344_f, null, 0);
        pick(game, bag());
        shape(pos, 0, Blocks.field_150344_f, null, 0);
        // Based on the north side: a quarter turn puts it on the east side, a mirror across x on the west.
        assertEquals(5, Copy.copyAndTransform(pos, false).func_74771_c("side"));
        assertEquals(4, Copy.copyAndTransform(pos, true).func_74771_c("side"));
    }

    // Building Gadgets classes are mixin targets: touched only here, after the game started.
    static final class Copy {
        static com.direwolf20.buildinggadgets.common.items.gadgets.GadgetCopyPaste tool;
        static ItemStack gadget;

        static NBTTagCompound copyAndTransform(BlockPos pos, boolean mirror) {
            // Only the first call registers the gadget and copies the area; later calls transform
            // that same copy.
            if (tool == null) {
                com.direwolf20.buildinggadgets.common.BuildingGadgets.register();
                tool = com.direwolf20.buildinggadgets.common.BuildingGadgets.copyPasteTool;
                gadget = new ItemStack(tool);
                tool.findBlocks(game.serverWorld, pos, pos, gadget, game.serverPlayer, tool);
            }
            tool.rotateOrMirrorBlocks(gadget, game.serverPlayer, mirror
                    ? com.direwolf20.buildinggadgets.common.network.PacketRotateMirror.Operation.MIRROR
                    : com.direwolf20.buildinggadgets.common.network.PacketRotateMirror.Operation.ROTATE);
            NBTTagCompound schematic = com.direwolf20.buildinggadgets.common.tools.WorldSave.getWorldSave(game.serverWorld)
                    .getCompoundFromUUID(tool.getUUID(gadget));
            // The first output in the saved schematic carries the shape's tile data under
            // BlockEntityTag.
            return BuildingGadgetsCopy.getOutput(schematic, 0).func_179543_a("BlockEntityTag");
        }
    }

    // A shape tile based on the north side (side 2), as ArchitectureCraft saves it.
    static void shape(BlockPos pos, int shape, Block base, String second, int orient) {
        // The position is cleared first so the shape block is set anew even where one already
        // stands.
        game.serverWorld.func_175698_g(pos);
        game.serverWorld.func_175656_a(pos, ArchitectureCraft.shapeBlock.func_176223_P());
        TileEntity tile = game.serverWorld.func_175625_s(pos);
        // The tile's own NBT is read, edited and loaded back, so any field not set here keeps the
        // tile's value.
        NBTTagCompound tag = tile.func_189515_b(new NBTTagCompound());
        tag.func_74768_a("Shape", shape);
        tag.func_74778_a("BaseName", String.valueOf(base.getRegistryName()));
        if (second != null) tag.func_74778_a("Name2", second);
        tag.func_74774_a("side", (byte) 2);
        tag.func_74768_a("Orient", orient);
        tile.func_145839_a(tag);
    }
}
