package com.ralrora.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrora.integration.HandbagIntegration;
import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagStorage;

import java.nio.file.Path;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;
import team.chisel.api.carving.CarvingUtils;

/** Job 5: another block reaches the handbag through its item handler capability. */
class HandbagItemHandlerTest {
    @TempDir
    Path dir;

    @Test
    void inputSlotsStoreTheirMaterialAndOutputSlotsHandOutWhatItMakes() throws Exception {
        Game.start(dir.toFile(), "chisel");
        ItemStack stone = new ItemStack(Blocks.field_150348_b);
        ItemStack bricks = new ItemStack(Blocks.field_150417_aV);
        CarvingUtils.getChiselRegistry().addVariation("stone", stone);
        CarvingUtils.getChiselRegistry().addVariation("stone", bricks);
        ItemStack bag = new ItemStack(ItemRegistry.HANDBAG);
        HandbagStorage.addConfiguration(bag, new HandbagConfiguration(stone, bricks, HandbagIntegration.CHISEL, 0));
        HandbagStorage.addConfiguration(bag, new HandbagConfiguration(bricks, stone, HandbagIntegration.CHISEL, 0));
        IItemHandler handler = bag.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);

        assertEquals(6, handler.insertItem(0, new ItemStack(Blocks.field_150348_b, 70), false).func_190916_E());
        assertEquals(64, stored(bag, 0));
        assertEquals(5, handler.insertItem(1, new ItemStack(Blocks.field_150348_b, 5), false).func_190916_E());
        assertTrue(handler.insertItem(1, new ItemStack(Blocks.field_150417_aV, 3), false).func_190926_b());
        assertEquals(3, stored(bag, 1));

        ItemStack out = handler.extractItem(36, 10, false);
        assertTrue(out.func_77973_b() == bricks.func_77973_b() && out.func_190916_E() == 10);
        assertEquals(54, stored(bag, 0));
        assertEquals(5, handler.insertItem(36, new ItemStack(Blocks.field_150348_b, 5), false).func_190916_E());
        assertEquals(54, stored(bag, 0));
        // Configuration 1 makes stone from its 3 stored bricks, no more.
        out = handler.extractItem(37, 10, false);
        assertTrue(out.func_77973_b() == stone.func_77973_b() && out.func_190916_E() == 3);
        assertEquals(0, stored(bag, 1));
        assertTrue(handler.extractItem(37, 1, false).func_190926_b());
    }

    private static float stored(ItemStack bag, int slot) {
        return HandbagStorage.getConfiguration(bag, slot).getMaterialAmount().getCount();
    }
}
