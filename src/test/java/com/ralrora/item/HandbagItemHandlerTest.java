/*
 * Exercises the handbag's item handler with two chisel configurations, stone to bricks and bricks
 * to stone. Input slots 0 and 1 take only the material of configurations 0 and 1, and up to 64 of
 * it. Output slots 36 and 37 hand out those configurations' results, made from the stored material
 * and taken out of it one for one. Output slots refuse insertion, and once nothing is stored they
 * give nothing.
 */
package com.ralrora.item;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** Another block reaches the handbag through its item handler capability. */
class HandbagItemHandlerTest {
    @TempDir
    Path dir;

    @Test
    void inputSlotsStoreTheirMaterialAndOutputSlotsHandOutWhatItMakes() throws Exception {
        Game.start(dir.toFile(), "chisel");
        carve("stone", Blocks.field_150348_b, Blocks.field_150417_aV);
        ItemStack bag = bag(chisel(Blocks.field_150348_b, Blocks.field_150417_aV, 0), chisel(Blocks.field_150417_aV, Blocks.field_150348_b, 0));
        IItemHandler handler = items(bag);

        // Storage holds 64, so 6 of the 70 stones come back.
        assertEquals(6, handler.insertItem(0, new ItemStack(Blocks.field_150348_b, 70), false).func_190916_E());
        assertEquals(64, stored(bag, 0));
        // Stone is not configuration 1's material, so all 5 come back; its 3 bricks are then
        // accepted.
        assertEquals(5, handler.insertItem(1, new ItemStack(Blocks.field_150348_b, 5), false).func_190916_E());
        assertTrue(handler.insertItem(1, new ItemStack(Blocks.field_150417_aV, 3), false).func_190926_b());
        assertEquals(3, stored(bag, 1));

        // Ten bricks out of output slot 36 use ten stored stones, dropping 64 to 54.
        ItemStack out = handler.extractItem(36, 10, false);
        assertTrue(out.func_77973_b() == Item.func_150898_a(Blocks.field_150417_aV) && out.func_190916_E() == 10);
        assertEquals(54, stored(bag, 0));
        // Output slots refuse material: all 5 stones come back and storage stays at 54.
        assertEquals(5, handler.insertItem(36, new ItemStack(Blocks.field_150348_b, 5), false).func_190916_E());
        assertEquals(54, stored(bag, 0));
        // Configuration 1 makes stone from its 3 stored bricks, no more.
        out = handler.extractItem(37, 10, false);
        assertTrue(out.func_77973_b() == Item.func_150898_a(Blocks.field_150348_b) && out.func_190916_E() == 3);
        assertEquals(0, stored(bag, 1));
        // With nothing stored, output slot 37 hands back an empty stack.
        assertTrue(handler.extractItem(37, 1, false).func_190926_b());
    }
}
