/*
 * Tests that Building Gadgets' building, exchanging and copy-paste gadgets use handbag outputs, on
 * one shared Game with buildinggadgets, architecturecraft and blockcraftery loaded. The work sits
 * in the nested Bg class, whose register sets the world and player that every other Bg method
 * reads. Each gadget test calls setUp to clear the inventory and lay out the gadget, a handbag
 * configured from the target block, and stone. It then checks item counts and the top of what
 * client renders draw, measured by maxY. Finally it ticks out the build entities' lifetime and
 * checks the placed block.
 */
package com.ralrora.mixin;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.direwolf20.buildinggadgets.common.BuildingGadgets;
import com.direwolf20.buildinggadgets.common.entities.BlockBuildEntity;
import com.direwolf20.buildinggadgets.common.entities.BlockBuildEntityRender;
import com.direwolf20.buildinggadgets.common.items.gadgets.GadgetCopyPaste;
import com.direwolf20.buildinggadgets.common.network.PacketRotateMirror;
import com.direwolf20.buildinggadgets.common.tools.GadgetUtils;
import com.direwolf20.buildinggadgets.common.tools.InventoryManipulation;
import com.direwolf20.buildinggadgets.common.tools.PasteToolBufferBuilder;
import com.direwolf20.buildinggadgets.common.tools.ToolRenders;
import com.direwolf20.buildinggadgets.common.tools.WorldSave;
import com.elytradev.architecture.common.ArchitectureCraft;
import com.elytradev.architecture.common.shape.EnumShape;
import com.elytradev.architecture.common.tile.TileShape;
import com.ralrora.integration.BlockcrafteryIntegration;
import com.ralrora.integration.BuildingGadgetsEntity;
import com.ralrora.integration.HandbagBlockPicker;
import com.ralrora.storage.HandbagOutputs;

import epicsquid.blockcraftery.Blockcraftery;
import epicsquid.blockcraftery.tile.TileEditableBlock;

import java.nio.file.Path;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** Building Gadgets' gadgets work with handbag outputs once the mixins are applied. */
class BuildingGadgetsMixinTest {
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() throws Exception {
        game = Game.start(dir.toFile(), "buildinggadgets", "architecturecraft", "blockcraftery");
        Bg.register();
    }

    @Test
    void buildingGadgetBuildsTheConfiguredShapeFromTheHandbag() {
        Bg.build();
    }

    @Test
    void exchangerSwapsInTheConfiguredFrame() {
        Bg.exchange();
    }

    @Test
    void copyPasteCapturesTransformsAndPastesOutputs() {
        Bg.copyPaste();
    }

    // Uses the gadget classes, so it is linked only after Game.start queued their mixins.
    static final class Bg {
        /**
         * Set by register in the BeforeAll, before any test reads them.
         */
        static World w;
        static EntityPlayer p;

        static void register() {
            BuildingGadgets.register();
            ArchitectureCraft.register();
            Blockcraftery.register();
            w = game.serverWorld;
            p = game.serverPlayer;
        }

        static void build() {
            BlockPos a = new BlockPos(0, 64, 0);
            // A stone roof tile at a and one loose stone to make its output.
            ItemStack gadget = setUp(new ItemStack(BuildingGadgets.buildingTool), shape(a), 1);
            put(game, 3, new ItemStack(ArchitectureCraft.shapeItem)); // a plain shape item
            GadgetUtils.selectBlock(gadget, p);
            ItemStack output = HandbagOutputs.capture(w, a, p);
            // Selecting the block stores the captured output under the gadget's RalroRaTarget tag.
            assertTrue(HandbagOutputs.sameOutput(output, new ItemStack(gadget.func_77978_p().func_74775_l("RalroRaTarget"))));
            ItemStack plain = InventoryManipulation.getSilkTouchDrop(GadgetUtils.getToolBlock(gadget));
            assertEquals(2, InventoryManipulation.countItem(plain, p, w)); // one stone makes two roof tiles

            look(game.clientPlayer, a, 0); // the client holds the synced gadget and sees the block
            // The preview tops out at 0.5, so the overlay draws the roof tile rather than a full
            // cube.
            assertEquals(0.5F, maxY(() -> ToolRenders.renderBuilderOverlay(null, game.clientPlayer, game.clientPlayer.func_184614_ca())), 1e-4);

            assertTrue(BuildingGadgets.buildingTool.build(p, gadget));
            // Building spends one roof tile, so the count falls from 2 to 1.
            assertEquals(1, InventoryManipulation.countItem(plain, p, w));
            assertEquals(0, count(game, Item.func_150898_a(Blocks.field_150348_b)));
            // The plain shape item in slot 3 is still there, so the build used the handbag's
            // output and not this item.
            assertEquals(1, count(game, ArchitectureCraft.shapeItem));
            BlockBuildEntity entity = null;
            // Keeps the last BlockBuildEntity found in the world's entity list.
            for (Entity e : w.field_72996_f) if (e instanceof BlockBuildEntity) entity = (BlockBuildEntity) e;
            // The entity carries the output both in its entity data and through its
            // BuildingGadgetsEntity accessor.
            assertTrue(entity.getEntityData().func_74764_b("RalroRaTarget"));
            assertTrue(HandbagOutputs.sameOutput(output, ((BuildingGadgetsEntity) entity).ralrora$getOutput()));
            // A separate variable is needed because entity is reassigned in the loop and so cannot
            // be captured by the lambda.
            BlockBuildEntity drawn = entity;
            assertEquals(0.5F, maxY(() -> new BlockBuildEntityRender().doRender(drawn, 0, 0, 0, 0, 0)), 1e-4);

            game.tick(BlockBuildEntity.LIFE);
            // After the entity's lifetime the block stands one above a, as a stone roof tile.
            TileShape placed = TileShape.get(w, a.func_177982_a(0, 1, 0));
            assertSame(EnumShape.ROOF_TILE, placed.getShape());
            assertSame(Blocks.field_150348_b, placed.getBaseBlockState().func_177230_c());
        }

        static void exchange() {
            BlockPos c = new BlockPos(10, 64, 0);
            BlockPos d = new BlockPos(12, 64, 0);
            w.func_175656_a(c, Blockcraftery.editableBlock.func_176223_P());
            BlockcrafteryIntegration.configure(w, c, p, EnumFacing.UP, 0.5F, 1F, 0.5F, new ItemStack(Blocks.field_150348_b));
            w.func_175656_a(d, Blocks.field_150346_d.func_176223_P());
            // The handbag is configured from the stone frame at c, with one stone to supply it.
            ItemStack gadget = setUp(new ItemStack(BuildingGadgets.exchangerTool), c, 1);
            GadgetUtils.selectBlock(gadget, p);
            ItemStack output = HandbagOutputs.capture(w, c, p);
            // One stone makes one frame output.
            assertEquals(1, InventoryManipulation.countItem(output, p, w));
            // Looks at the block at d, which is the one to swap.
            look(p, d, 0);
            assertTrue(BuildingGadgets.exchangerTool.exchange(p, gadget));
            // The exchange used the only frame.
            assertEquals(0, InventoryManipulation.countItem(output, p, w));

            game.tick(2 * BlockBuildEntity.LIFE);
            assertSame(Blockcraftery.editableBlock, w.func_180495_p(d).func_177230_c());
            // d now holds a frame whose tile keeps stone as its material.
            assertSame(Blocks.field_150348_b, ((TileEditableBlock) w.func_175625_s(d)).getMaterialState().func_177230_c());
        }

        static void copyPaste() {
            BlockPos start = new BlockPos(20, 64, 20);
            // A stone roof tile at start + (1, 0, 0), which the gadget's handbag is configured
            // from.
            ItemStack gadget = setUp(new ItemStack(BuildingGadgets.copyPasteTool), shape(start.func_177982_a(1, 0, 0)), 1);
            // Five construction pastes; the checks after pasting expect all five to remain.
            put(game, 3, new ItemStack(BuildingGadgets.constructionPaste, 5));
            look(p, start, 90); // facing west: mirroring flips z
            // Copies the area from start to start + (1, 0, 0), which contains the roof tile.
            GadgetCopyPaste.findBlocks(w, start, start.func_177982_a(1, 0, 0), gadget, p, BuildingGadgets.copyPasteTool);
            // Rotating and then mirroring decides both where the tile lands and its turn, as
            // traced at the checks below.
            GadgetCopyPaste.rotateOrMirrorBlocks(gadget, p, PacketRotateMirror.Operation.ROTATE);
            GadgetCopyPaste.rotateOrMirrorBlocks(gadget, p, PacketRotateMirror.Operation.MIRROR);

            String uuid = BuildingGadgets.copyPasteTool.getUUID(gadget);
            // Loads the saved copy into the paste buffer so its preview can be drawn.
            PasteToolBufferBuilder.addToMap(uuid, WorldSave.getWorldSave(w).getCompoundFromUUID(uuid));
            // The preview tops out at 0.5, so the pasted preview draws the roof tile.
            assertEquals(0.5F, maxY(() -> PasteToolBufferBuilder.addMapToBuffer(uuid)), 1e-4);

            // Pastes with (30, 64, 30) as the anchor.
            BuildingGadgets.copyPasteTool.paste(w, p, gadget, new BlockPos(30, 64, 30));
            game.tick(BlockBuildEntity.LIFE);
            TileShape placed = TileShape.get(w, new BlockPos(30, 64, 29)); // (1,0,0) turned to (0,0,1), mirrored to (0,0,-1)
            assertSame(EnumShape.ROOF_TILE, placed.getShape());
            assertEquals(0, placed.getSide());
            assertEquals(2, placed.getTurn()); // turn 1, rotated to 0, mirrored to 2
            // No construction paste was spent and no loose stone is left.
            assertEquals(5, count(game, BuildingGadgets.constructionPaste));
            assertEquals(0, count(game, Item.func_150898_a(Blocks.field_150348_b)));
        }

        // A stone roof tile (turn 1) at pos, as ArchitectureCraft keeps it.
        static BlockPos shape(BlockPos pos) {
            w.func_175656_a(pos, ArchitectureCraft.shapeBlock.func_176223_P());
            TileShape tile = TileShape.get(w, pos);
            tile.setShape(EnumShape.ROOF_TILE);
            tile.setBaseBlockState(Blocks.field_150348_b.func_176223_P());
            tile.setTurn(1);
            return pos;
        }

        // The gadget in the selected slot, a handbag configured for the block at pos, stone; the player looks at pos.
        static ItemStack setUp(ItemStack gadget, BlockPos pos, int stone) {
            // Empties all 41 slots (main inventory, armor and offhand) and selects slot 0.
            for (int slot = 0; slot < 41; slot++) p.field_71071_by.func_70299_a(slot, ItemStack.field_190927_a);
            p.field_71071_by.field_70461_c = 0;
            put(game, 0, gadget);
            // The handbag gets the configuration picked from the top face of pos.
            put(game, 1, bag(HandbagBlockPicker.getConfiguration(w, hit(pos, EnumFacing.UP), p)));
            put(game, 2, new ItemStack(Blocks.field_150348_b, stone));
            game.tick(1);
            look(p, pos, 0);
            // Returns the stack now in slot 0, after the tick, rather than the gadget that was
            // passed in.
            return p.field_71071_by.func_70301_a(0);
        }

        static void look(EntityPlayer player, BlockPos pos, float yaw) {
            // Stands the player centred on top of pos with the given yaw, looking straight down.
            player.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5, yaw, 90);
        }

        // The top of what a client render drew: 0.5 for a roof tile, 1 for the plain block's cube.
        static float maxY(Runnable render) {
            // Clears the records of earlier draws, runs render on the client side and requires
            // that something was drawn. It returns the highest y of every vertex; -1 is only a
            // starting value below any real top.
            Tessellator.DRAWN.clear();
            run(Side.CLIENT, render);
            assertFalse(Tessellator.DRAWN.isEmpty());
            float top = -1;
            for (Tessellator.Drawn d : Tessellator.DRAWN) for (int v = 0; v < d.vertexCount; v++) top = Math.max(top, d.position(v)[1]);
            return top;
        }
    }
}
