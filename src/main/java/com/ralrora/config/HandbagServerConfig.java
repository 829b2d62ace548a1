/*
 * Holds the mod's server settings in three groups that Forge binds to the config file, plus a
 * client-side copy of the behaviour flags. Each behaviour getter checks the effective side:
 * server-side calls read the Behavior fields, and client-side calls read the private copies that
 * setClientBehavior fills. Until setClientBehavior runs, every client-side behaviour getter
 * returns false. Integrations have no client copy; on the server HandbagIntegration reads those
 * fields directly.
 */
package com.ralrora.config;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * Server settings, saved to config/ralrora.cfg. The behaviour getters read this file on the server
 * and the values the server sent on the client, so both sides of one game act alike.
 */
@Config(modid = "ralrora")
public final class HandbagServerConfig {
    @Config.Comment("Integrations with other mods. Configurations of a switched off integration become unavailable.")
    public static Integrations integrations = new Integrations();

    @Config.Comment("Mixins into other mods. They are chosen once at startup.")
    @Config.RequiresMcRestart
    public static Mixin mixin = new Mixin();

    @Config.Comment("Handbag behaviours. Clients receive these values when they log in.")
    public static Behavior behavior = new Behavior();

    // The server's behaviour values as last received by this client; off until the server sends them.
    private static boolean clientCleanupFrames;
    private static boolean clientPickupAbsorption;
    private static boolean clientInventoryCleanup;
    private static boolean clientCreativeSupply;

    private HandbagServerConfig() {}

    public static boolean isFrameCleanupEnabled() {
        // For example, on the server thread this returns behavior.cleanupFrames as loaded from the
        // file, while on the client thread it returns whatever the server last sent.
        return isClient() ? clientCleanupFrames : behavior.cleanupFrames;
    }

    public static boolean isPickupAbsorptionEnabled() {
        return isClient() ? clientPickupAbsorption : behavior.pickupAbsorption;
    }

    public static boolean isInventoryCleanupEnabled() {
        return isClient() ? clientInventoryCleanup : behavior.inventoryCleanup;
    }

    public static boolean isCreativeSupplyEnabled() {
        return isClient() ? clientCreativeSupply : behavior.creativeSupply;
    }

    /**
     * The four booleans are positional, so callers must pass them in the same order as the getters
     * above, or one behaviour takes another's value.
     */
    public static void setClientBehavior(boolean cleanupFrames, boolean pickupAbsorption, boolean inventoryCleanup, boolean creativeSupply) {
        clientCleanupFrames = cleanupFrames;
        clientPickupAbsorption = pickupAbsorption;
        clientInventoryCleanup = inventoryCleanup;
        clientCreativeSupply = creativeSupply;
    }

    // The effective side, not a world: single player runs both sides in one process.
    private static boolean isClient() {
        // In single player the integrated server's thread reports the server side, so it reads its
        // own config values and not the copies received by the client thread.
        return FMLCommonHandler.instance().getEffectiveSide().isClient();
    }

    public static class Integrations {
        @Config.Comment("Chisel variants as outputs.")
        public boolean chisel = true;

        @Config.Comment("FutureMC stonecutter results as outputs. Also needs FutureMC's own stonecutter switched on.")
        public boolean futureMc = true;

        @Config.Comment("ArchitectureCraft shapes as outputs.")
        public boolean architectureCraft = true;

        @Config.Comment("Blockcraftery frames as outputs.")
        public boolean blockcraftery = true;

        @Config.Comment("When a stonecutter recipe's output count changes, keep its configurations and round the stored material down to the new ratio, instead of making them unavailable.")
        public boolean autoMigrateChangedRatios = true;
    }

    public static class Mixin {
        @Config.Comment("Let Building Gadgets take blocks from handbags.")
        public boolean enableBuildingGadgets = true;

        @Config.Comment("Let Better Builders' Wands take blocks from handbags.")
        public boolean enableBetterBuildersWands = true;
    }

    public static class Behavior {
        @Config.Comment("Picked up Blockcraftery frames of a handbag's configuration are absorbed, storing no material.")
        public boolean cleanupFrames = true;

        @Config.Comment("Picked up materials and outputs go into the handbags' configurations.")
        public boolean pickupAbsorption = true;

        @Config.Comment("Every 600 ticks, outputs lying in the inventory go back into the handbags.")
        public boolean inventoryCleanup = true;

        @Config.Comment("Players in creative mode place from handbags without using material.")
        public boolean creativeSupply = true;
    }
}
