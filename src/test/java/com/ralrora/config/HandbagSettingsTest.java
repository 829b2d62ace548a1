/*
 * Writes config/ralrora.cfg with the chisel integration and pickup absorption switched off, then
 * starts the game. It checks that the chisel configuration is unavailable, that picked-up stone
 * stays in the inventory, and that the client reads the same switches. It then rewrites the file
 * with both switched on and posts the config-changed event on the client. After one tick, both
 * sides must see them enabled.
 */
package com.ralrora.config;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralrora.integration.HandbagIntegration;
import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagStorage;

import epicsquid.blockcraftery.Blockcraftery;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** The file config/ralrora.cfg switches integrations and behaviours, and the client gets the values. */
class HandbagSettingsTest {
    @TempDir
    Path dir;

    @Test
    void switchesInTheConfigFileTurnThingsOffOnBothSides() throws Exception {
        // The file is written before Game.start, so the first load already reads the switches as
        // off.
        write(false);
        Game game = Game.start(dir.toFile(), "chisel", "blockcraftery");
        Blockcraftery.register();
        carve("stone", Blocks.field_150348_b, Blocks.field_150417_aV);
        ItemStack bag = bag(chisel(Blocks.field_150348_b, Blocks.field_150417_aV, 0), new HandbagConfiguration(
                new ItemStack(Blocks.field_150348_b), new ItemStack(Blockcraftery.editableItem), HandbagIntegration.BLOCKCRAFTERY, 0));
        put(game, 0, bag);
        // Slot 0 holds the bag, so the five stone are expected in slot 1.
        pickUp(game, new ItemStack(Blocks.field_150348_b, 5));

        // Configuration 0 uses the disabled chisel integration; configuration 1 uses
        // Blockcraftery, which the file never mentions.
        assertFalse(HandbagStorage.getConfiguration(bag, 0).isAvailable());
        assertTrue(HandbagStorage.getConfiguration(bag, 1).isAvailable());
        // No absorption: the stone went into the inventory, not into configuration 1.
        assertEquals(5, at(game, 1).func_190916_E());
        assertEquals(0, stored(bag, 1));
        assertClient(false);

        // The settings screen saves the file and posts the change; the server resends the values.
        write(true);
        game.post(Side.CLIENT, new ConfigChangedEvent.OnConfigChangedEvent("ralrora", null, true, false));
        game.tick(1);
        assertTrue(HandbagStorage.getConfiguration(bag, 0).isAvailable());
        assertClient(true);
    }

    private void write(boolean on) throws Exception {
        Path cfg = dir.resolve("config/ralrora.cfg");
        Files.createDirectories(cfg.getParent());
        // Only the chisel and pickupAbsorption keys are written; every other setting keeps its
        // default, which assertClient expects to be on.
        Files.write(cfg, ("general {\n integrations {\n  B:chisel=" + on + "\n }\n behavior {\n  B:pickupAbsorption=" + on
                + "\n }\n}\n").getBytes(StandardCharsets.UTF_8));
    }

    private static void assertClient(boolean on) {
        run(Side.CLIENT, () -> {
            assertEquals(on, HandbagIntegration.CHISEL.isEnabled());
            assertTrue(HandbagIntegration.BLOCKCRAFTERY.isEnabled());
            assertEquals(on, HandbagServerConfig.isPickupAbsorptionEnabled());
            // Not in the file, so this must be on by default.
            assertTrue(HandbagServerConfig.isInventoryCleanupEnabled());
        });
    }
}
