/*
 * Pins down two storage rules. HandbagStorage.sameMaterial must agree with HandbagStackKey
 * equality and hash: same item, damage and tag match, count does not matter, and two empty stacks
 * never match. A key ignores later changes to its stack's tag, and an output key treats an empty
 * tag as none. Insertion keeps a configuration below 65 blocks, and consumption returns no more
 * than is held.
 */
package com.ralrora.storage;

import static com.ralrora.HandbagTestGame.bag;
import static org.junit.jupiter.api.Assertions.*;

import com.ralrora.integration.HandbagIntegration;

import java.nio.file.Path;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** The rules pickup, the item handler and the recipe check rest on. */
class HandbagStorageRulesTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        Game.start(dir.toFile(), "futuremc");
    }

    @Test
    void sameMaterialAgreesWithTheStackKey() {
        ItemStack stone = new ItemStack(Blocks.field_150348_b);
        ItemStack tagged = new ItemStack(Blocks.field_150348_b, 5);
        tagged.func_77983_a("Color", new NBTTagInt(1));
        ItemStack alike = tagged.func_77946_l();
        // Counts of 5 and 1 still match.
        alike.func_190920_e(1);
        HandbagStackKey key = HandbagStackKey.material(tagged);

        assertTrue(same(tagged, alike));
        assertFalse(same(stone, tagged));
        assertFalse(same(stone, new ItemStack(Blocks.field_150348_b, 1, 1)));
        assertFalse(HandbagStorage.sameMaterial(ItemStack.field_190927_a, ItemStack.field_190927_a));
        // The key keeps its own copy, and an output's empty tag is dropped.
        tagged.func_77978_p().func_74768_a("Color", 2);
        // The key was made before the tag changed to 2 and still equals the key of alike, which
        // keeps 1.
        assertEquals(key, HandbagStackKey.material(alike));
        ItemStack emptyTag = stone.func_77946_l();
        emptyTag.func_77982_d(new NBTTagCompound());
        assertEquals(HandbagStackKey.material(stone), HandbagStackKey.output(emptyTag));
        assertEquals(HandbagStackKey.material(stone).hashCode(), HandbagStackKey.output(emptyTag).hashCode());
    }

    @Test
    void storageStopsBelow65BlocksAndUsesNoMoreThanItHolds() {
        ItemStack bag = bag(new HandbagConfiguration(new ItemStack(Blocks.field_150348_b),
                new ItemStack(Blocks.field_150333_U), HandbagIntegration.FUTUREMC, 127, 2));
        // 127 at 2 per block is 63.5 blocks; one more makes 64.5 and a second would reach 65.5, so
        // only 1 of the 5 is taken.
        assertEquals(1, HandbagStorage.insertMaterial(bag, 0, 5, MaterialAmount.BLOCK, false));
        // From 64.5, a half block would reach exactly 65, which is not below 65, so nothing is
        // taken.
        assertEquals(0, HandbagStorage.insertMaterial(bag, 0, 5, new MaterialAmount(1L, 2), false));
        // 64.5 blocks hold 129 outputs, so asking 200 returns 129 and the next ask returns 0.
        assertEquals(129, HandbagStorage.consumeMaterial(bag, 0, 200));
        assertEquals(0, HandbagStorage.consumeMaterial(bag, 0, 1));
    }

    /**
     * Checks that key equality matches sameMaterial and that equal keys hash alike, then returns
     * sameMaterial's answer.
     */
    private static boolean same(ItemStack a, ItemStack b) {
        HandbagStackKey first = HandbagStackKey.material(a);
        HandbagStackKey second = HandbagStackKey.material(b);
        boolean same = HandbagStorage.sameMaterial(a, b);
        assertEquals(same, first.equals(second));
        if (same) assertEquals(first.hashCode(), second.hashCode());
        return same;
    }
}
