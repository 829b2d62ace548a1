/*
 * Checks the handbag's Better Builders' Wands mixins with the fix mod and ArchitectureCraft
 * loaded, and how the late mixin loader chooses which configs to queue. The nested Wand class runs
 * the wand's item selection with and without a handbag in the offhand. The loader test drives
 * queued() over combinations of switches and loaded mods. queued changes the global list of loaded
 * mods and both config switches, so the loader test ends by setting them back to MODS with both
 * switches on.
 */
package com.ralrora.mixin;

import static com.ralrora.HandbagTestGame.bag;
import static org.junit.jupiter.api.Assertions.*;

import com.elytradev.architecture.common.ArchitectureCraft;
import com.elytradev.architecture.common.shape.EnumShape;
import com.elytradev.architecture.common.tile.TileShape;
import com.ralrora.config.HandbagServerConfig;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import portablejim.bbw.basics.Point3d;
import portablejim.bbw.basics.ReplacementTriplet;
import portablejim.bbw.core.WandWorker;
import portablejim.bbw.shims.BasicPlayerShim;
import portablejim.bbw.shims.BasicWorldShim;

import standin.Game;

/** Better Builders' Wands with betterbuilderswandsfix, and the late mixin loader deciding which configs queue. */
class BetterBuildersWandsFixMixinTest {
    /**
     * The mods the shared Game starts with, used again to put the loader's state back.
     */
    static final String[] MODS = {"betterbuilderswands", "betterbuilderswandsfix", "architecturecraft"};
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() throws Exception {
        game = Game.start(dir.toFile(), MODS);
        ArchitectureCraft.register();
    }

    @Test
    void offhandHandbagTakesOverBlockSelection() {
        Wand.run();
    }

    @Test
    void lateLoaderQueuesByItsSwitchesAndTheLoadedMods() {
        // With the fix mod loaded, startup queued exactly the bbw and bbwfix configs.
        assertEquals(Arrays.asList("mixins.ralrora.bbw.json", "mixins.ralrora.bbwfix.json"), game.mixinConfigs);
        HandbagLateMixinLoader loader = new HandbagLateMixinLoader();
        try {
            // Wands switched on without the fix mod queue bbw and bbwbase; gadgets is switched
            // off, so its config stays out even though its mod is loaded.
            assertEquals(Arrays.asList("bbw", "bbwbase"), queued(loader, false, true, "buildinggadgets", "betterbuilderswands"));
            // Gadgets on and wands off: only buildinggadgets queues, even though
            // betterbuilderswands is loaded.
            assertEquals(Arrays.asList("buildinggadgets"), queued(loader, true, false, "buildinggadgets", "betterbuilderswands"));
            // Neither buildinggadgets nor betterbuilderswands is loaded, so nothing queues even
            // with both switches on.
            assertEquals(Arrays.asList(), queued(loader, true, true, "betterbuilderswandsfix"));
        } finally {
            // Sets the loaded mods and switches back to the startup state for the tests that share
            // this Game.
            queued(loader, true, true, MODS);
        }
    }

    /**
     * Sets the loaded mods, always adding ralrora, and both switches, then asks the loader about
     * each config it lists. It returns the ones that queue as short names, for example bbwbase for
     * mixins.ralrora.bbwbase.json.
     */
    static List<String> queued(HandbagLateMixinLoader loader, boolean gadgets, boolean wands, String... mods) {
        List<String> loaded = new ArrayList<>(Arrays.asList(mods));
        loaded.add("ralrora");
        Loader.instance().setLoadedMods(loaded);
        HandbagServerConfig.mixin.enableBuildingGadgets = gadgets;
        HandbagServerConfig.mixin.enableBetterBuildersWands = wands;
        List<String> queued = new ArrayList<>();
        for (String config : loader.getMixinConfigs()) {
            if (loader.shouldMixinConfigQueue(config)) queued.add(config.replace("mixins.ralrora.", "").replace(".json", ""));
        }
        return queued;
    }

    // Uses the wand's classes, so it is linked only after Game.start queued their mixins.
    static final class Wand {
        static void run() {
            World w = game.serverWorld;
            EntityPlayer p = game.serverPlayer;
            BlockPos pos = new BlockPos(0, 64, 0);
            w.func_175656_a(pos, ArchitectureCraft.shapeBlock.func_176223_P());
            TileShape tile = TileShape.get(w, pos);
            tile.setShape(EnumShape.ROOF_TILE);
            tile.setBaseBlockState(Blocks.field_150348_b.func_176223_P());
            // The item that picking the block gives, which carries the roof-tile shape and its
            // stone base.
            ItemStack roofTile = ArchitectureCraft.shapeBlock.getPickBlock(w.func_180495_p(pos), null, w, pos, p);
            p.field_71071_by.func_70299_a(5, roofTile.func_77946_l());
            // Places the player above the block, looking straight down at it.
            p.func_70012_b(0.5, 65, 0.5, 0, 90);
            BasicPlayerShim shim = new BasicPlayerShim(p);
            BasicWorldShim world = new BasicWorldShim(w);
            WandWorker worker = new WandWorker(shim, world);

            // The wand alone offers the block's plain item; with a handbag in the offhand the held roof tile is picked.
            assertFalse(worker.getProperItemStack(world, shim, new Point3d(0, 64, 0), 0.5F, 1F, 0.5F).items.func_77942_o());
            p.func_184611_a(EnumHand.OFF_HAND, bag());
            ReplacementTriplet picked = worker.getProperItemStack(world, shim, new Point3d(0, 64, 0), 0.5F, 1F, 0.5F);
            assertTrue(ItemStack.func_77989_b(roofTile, picked.items));
            // The block to place is ArchitectureCraft's shape block, not the stone it is based on.
            assertEquals(ArchitectureCraft.shapeBlock, picked.placeBlock.func_177230_c());
        }
    }
}
