package com.ralrora.mixin;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralrora.integration.BlockcrafteryIntegration;
import com.ralrora.integration.HandbagBlockPicker;
import com.ralrora.storage.HandbagOutputs;

import epicsquid.blockcraftery.Blockcraftery;

import java.nio.file.Path;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import portablejim.bbw.basics.Point3d;
import portablejim.bbw.basics.ReplacementTriplet;
import portablejim.bbw.core.WandWorker;
import portablejim.bbw.shims.BasicPlayerShim;
import portablejim.bbw.shims.BasicWorldShim;

import standin.Game;

/** Better Builders' Wands (without the fix mod) places handbag outputs once the mixins are applied. */
class BetterBuildersWandsMixinTest {
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() throws Exception {
        game = Game.start(dir.toFile(), "betterbuilderswands", "blockcraftery");
        Blockcraftery.register();
    }

    @Test
    void wandSelectsCountsAndUsesOutputsOfTheFirstAndTheOffhandHandbag() {
        Wand.run();
    }

    // Uses the wand's classes, so it is linked only after Game.start queued their mixins.
    static final class Wand {
        static void run() {
            World w = game.serverWorld;
            EntityPlayer p = game.serverPlayer;
            InventoryPlayer inv = p.field_71071_by;
            BlockPos frame = new BlockPos(0, 64, 0);
            w.func_175656_a(frame, Blockcraftery.editableBlock.func_176223_P());
            BlockcrafteryIntegration.configure(w, frame, p, EnumFacing.UP, 0.5F, 1F, 0.5F, new ItemStack(Blocks.field_150348_b));
            ItemStack output = HandbagOutputs.capture(w, frame, p);
            ItemStack bag = bag(HandbagBlockPicker.getConfiguration(w, hit(frame, EnumFacing.UP), p));
            ItemStack glassFrame = output.func_77946_l();
            glassFrame.func_77978_p().func_74775_l("BlockEntityTag").func_74782_a("stack", new ItemStack(Blocks.field_150359_w).func_77955_b(new NBTTagCompound()));
            inv.func_70299_a(0, bag);
            inv.func_70299_a(1, bag.func_77946_l()); // a second handbag supplies nothing
            inv.func_70299_a(2, new ItemStack(Blocks.field_150348_b, 3));
            game.tick(1); // the handbags are seen; loose frames are put in after the inventory cleanup
            inv.func_70299_a(3, output.func_77946_l());
            inv.func_70299_a(4, glassFrame); // the same item, but another material in its tile data
            p.func_70012_b(0.5, 65, 0.5, 0, 90);

            BasicPlayerShim shim = new BasicPlayerShim(p);
            BasicWorldShim world = new BasicWorldShim(w);
            ReplacementTriplet picked = new WandWorker(shim, world).getProperItemStack(world, shim, new Point3d(0, 64, 0), 0.5F, 1F, 0.5F);
            assertTrue(HandbagOutputs.sameOutput(output, picked.items));
            assertSame(Blockcraftery.editableBlock, picked.placeBlock.func_177230_c());
            assertEquals(4, shim.countItems(output)); // three from the first handbag's stone, one loose

            ItemStack two = output.func_77946_l();
            two.func_190920_e(2);
            assertTrue(HandbagOutputs.sameOutput(output, shim.useItem(two))); // the loose one, then the handbag
            assertTrue(inv.func_70301_a(3).func_190926_b());
            assertSame(glassFrame, inv.func_70301_a(4));
            assertEquals(2, shim.countItems(output));

            // The offhand handbag alone: counted and used when the inventory has nothing.
            p.func_184611_a(EnumHand.OFF_HAND, bag);
            inv.func_70299_a(0, ItemStack.field_190927_a);
            inv.func_70299_a(1, ItemStack.field_190927_a);
            game.tick(1);
            assertEquals(2, shim.countItems(output));
            assertTrue(HandbagOutputs.sameOutput(output, shim.useItem(output)));
            assertEquals(1, shim.countItems(output));
        }
    }
}
