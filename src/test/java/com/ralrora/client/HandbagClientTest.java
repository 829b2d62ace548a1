package com.ralrora.client;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.standin.MENetwork;
import appeng.api.standin.SecurityTerminal;

import com.direwolf20.buildinggadgets.common.BuildingGadgets;
import com.ralrora.config.HandbagClientConfig;
import com.ralrora.item.HandbagMode;
import com.ralrora.storage.HandbagOutputSupply;
import com.ralrora.storage.HandbagStorage;
import com.ralrora.storage.HandbagSupplyCache;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL11;

import standin.Game;

/** Supply counts on the client, the placement preview and the item's rendering. */
class HandbagClientTest {
    @TempDir
    static Path dir;
    private static Game game;
    private static final Minecraft MC = Minecraft.func_71410_x();

    @BeforeAll
    static void start() throws Exception {
        game = Game.start(dir.toFile(), "chisel", "buildinggadgets", "appliedenergistics2");
        carve("stone", Blocks.field_150348_b, Blocks.field_150417_aV, Blocks.field_150333_U);
        game.tick(1);
    }

    @Test
    void clientSupplyCountFollowsTheServersWhileAGadgetIsHeld() {
        ItemStack bag = stoneTo(5, Blocks.field_150417_aV);
        put(game, 1, bag);
        put(game, 0, Gadgets.tool());
        ItemStack bricks = new ItemStack(Blocks.field_150417_aV);
        game.tick(10);
        assertEquals(5, HandbagOutputSupply.count(game.clientPlayer, bricks));
        // A value the server did not send stays while its counts are unchanged...
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74782_a("Stack", bricks.func_77955_b(new NBTTagCompound()));
        entry.func_74768_a("Available", 40);
        NBTTagList outputs = new NBTTagList();
        outputs.func_74742_a(entry);
        NBTTagCompound stale = new NBTTagCompound();
        stale.func_74782_a("Outputs", outputs);
        HandbagSupplyCache.update(game.clientPlayer, stale);
        game.tick(10);
        assertEquals(40, HandbagOutputSupply.count(game.clientPlayer, bricks));
        // ...and is replaced once they change.
        HandbagStorage.consumeMaterial(bag, 0, 2);
        game.tick(10);
        assertEquals(3, HandbagOutputSupply.count(game.clientPlayer, bricks));
        // Counts beyond the inventory, here from a linked ME network, reach the new client player
        // that a dimension change makes.
        MENetwork network = new MENetwork();
        network.insert(new ItemStack(Blocks.field_150348_b, 4));
        assertTrue(new SecurityTerminal(network).encode(bag, "base"));
        game.tick(10);
        assertEquals(7, HandbagOutputSupply.count(game.clientPlayer, bricks));
        game.changeDimension();
        game.tick(10);
        assertEquals(7, HandbagOutputSupply.count(game.clientPlayer, bricks));
    }

    @Test
    void highlightDrawsTheSelectedOutputSeeThroughAtThePlacementPosition() {
        game.serverWorld.func_175656_a(new BlockPos(0, 64, 20), Blocks.field_150348_b.func_176223_P());
        game.serverWorld.func_175656_a(new BlockPos(2, 64, 20), Blocks.field_150333_U.func_176223_P());
        ItemStack bag = hold(stoneTo(0, Blocks.field_150417_aV, Blocks.field_150333_U));
        List<Tessellator.Drawn> drawn = highlight(0, 65);
        assertEquals(2, drawn.size());
        assertPreview(drawn.get(0), 0, 65);
        // The outline of a cube: 12 edges.
        assertEquals(GL11.GL_LINES, drawn.get(1).mode);
        assertEquals(24, drawn.get(1).vertexCount);
        HandbagClientConfig.rendering.renderPlacementPreviewOutline = false;
        assertEquals(1, highlight(0, 65).size());
        HandbagClientConfig.rendering.renderPlacementPreviewOutline = true;
        // A bottom stone slab is completed by its top half, in its own block.
        HandbagStorage.setSelected(bag, 1);
        game.tick(1);
        assertPreview(highlight(2, 64.5).get(0), 2, 64.5);
        HandbagStorage.setMode(bag, HandbagMode.RANDOM);
        game.tick(1);
        assertTrue(highlight(0, 65).isEmpty());
        hold(bag());
        assertTrue(highlight(0, 65).isEmpty());
    }

    @Test
    void noPreviewAndNothingPlacedWhereThePlayerStands() {
        BlockPos floor = new BlockPos(4, 64, 20);
        game.serverWorld.func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
        hold(stoneTo(2, Blocks.field_150417_aV));
        // Placement checks every entity, the player's own body too, and the preview must agree.
        standAt(4.5);
        assertTrue(highlight(4, 65).isEmpty());
        assertSame(Blocks.field_150350_a, place(game, floor));
        standAt(8.5);
        assertPreview(highlight(4, 65).get(0), 4, 65);
        assertSame(Blocks.field_150417_aV, place(game, floor));
    }

    @Test
    void handbagStacksDrawThroughTheirTileRenderer() {
        ItemStack bricks = stoneTo(0, Blocks.field_150417_aV);
        ItemStack slabs = stoneTo(0, Blocks.field_150417_aV, Blocks.field_150333_U);
        HandbagStorage.setSelected(slabs, 1);
        RenderItem items = MC.func_175599_af();
        items.rendered.clear();
        Tessellator.DRAWN.clear();
        run(Side.CLIENT, () -> {
            items.func_180450_b(bricks, 0, 0);
            items.func_180450_b(slabs, 0, 0);
        });
        // Each stack: the bag's two faces, then that stack's selected output.
        assertEquals(2, Tessellator.DRAWN.size());
        assertEquals(8, Tessellator.DRAWN.get(1).vertexCount);
        assertEquals(4, items.rendered.size());
        assertSame(Item.func_150898_a(Blocks.field_150417_aV), items.rendered.get(1).func_77973_b());
        assertSame(Item.func_150898_a(Blocks.field_150333_U), items.rendered.get(3).func_77973_b());
    }

    private static ItemStack stoneTo(int stored, Block... outputs) {
        ItemStack bag = bag();
        for (Block output : outputs) HandbagStorage.addConfiguration(bag, chisel(Blocks.field_150348_b, output, stored));
        return bag;
    }

    private static ItemStack hold(ItemStack stack) {
        put(game, 0, stack);
        game.tick(1);
        return stack;
    }

    /** Both sides' player stands on the block row at z = 20, at x. */
    private static void standAt(double x) {
        game.serverPlayer.func_70107_b(x, 65, 20.5);
        game.clientPlayer.func_70107_b(x, 65, 20.5);
    }

    /** Posts the highlight event, as the renderer does, for the top of the block at (x, 64, 20) hit at y. */
    private static List<Tessellator.Drawn> highlight(int x, double y) {
        Tessellator.DRAWN.clear();
        RayTraceResult hit = new RayTraceResult(new Vec3d(x + 0.5, y, 20.5), EnumFacing.UP, new BlockPos(x, 64, 20));
        game.post(Side.CLIENT, new DrawBlockHighlightEvent(MC.field_71438_f, game.clientPlayer, hit, 0, 0.0F));
        return new ArrayList<>(Tessellator.DRAWN);
    }

    /** Quads inside the block at (x, floor(minY), 20) from minY up, at 0.4 of their opaque alpha. */
    private static void assertPreview(Tessellator.Drawn quads, int x, double minY) {
        assertEquals(GL11.GL_QUADS, quads.mode);
        assertTrue(quads.vertexCount >= 20);
        for (int v = 0; v < quads.vertexCount; v++) {
            float[] p = quads.position(v);
            assertTrue(p[0] >= x && p[0] <= x + 1 && p[1] >= minY && p[1] <= Math.floor(minY) + 1
                    && p[2] >= 20 && p[2] <= 21, Arrays.toString(p));
            assertEquals(102, quads.color(v)[3]);
        }
    }

    /** Building Gadgets' classes are mixin targets: touched only after the game started. */
    private static final class Gadgets {
        static ItemStack tool() {
            BuildingGadgets.register();
            return new ItemStack(BuildingGadgets.buildingTool);
        }
    }
}
