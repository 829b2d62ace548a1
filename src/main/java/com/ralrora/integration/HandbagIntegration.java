package com.ralrora.integration;

import com.ralrora.config.HandbagServerConfig;
import com.ralrora.storage.MaterialAmount;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Optional;

/**
 * The mods a configuration's output comes from. Each has one bit, by declaration order, in the
 * enabled mask the server sends to clients, so constants must only ever be added at the end.
 */
public enum HandbagIntegration {
    ARCHITECTURECRAFT("architecturecraft"),
    BLOCKCRAFTERY("blockcraftery"),
    CHISEL("chisel"),
    FUTUREMC("futuremc");

    /**
     * The mask last sent by the server; nothing counts as enabled on a client before that.
     */
    private static int clientEnabledMask;

    private final String modId;

    HandbagIntegration(String modId) {
        this.modId = modId;
    }

    public boolean isModLoaded() {
        return Loader.isModLoaded(modId);
    }

    public boolean isEnabled() {
        return (getEnabledMask() & getBit()) != 0;
    }

    /**
     * On the server: loaded and switched on in the config (FutureMC also needs its stonecutter).
     * On the client: what the server sent, so the client never offers what the server refuses.
     */
    public static int getEnabledMask() {
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) return clientEnabledMask;
        int mask = 0;
        for (HandbagIntegration integration : values()) {
            if (integration.isServerEnabled()) mask |= integration.getBit();
        }
        return mask;
    }

    public static void setClientEnabledIntegrations(int mask) {
        clientEnabledMask = mask;
    }

    /**
     * The material one picked-up output gives back, or null when outputs are not taken back. A
     * ZERO amount takes the output and stores nothing.
     */
    @Nullable
    public MaterialAmount getReturnedMaterial(ItemStack material, ItemStack result) {
        switch (this) {
            case CHISEL:
                // A variant chisels back from one whole block.
                return MaterialAmount.BLOCK;
            case FUTUREMC:
                // -1 (not known yet) and 0 (recipe gone) both give nothing back.
                int count = FutureMcRecipeCache.getOutputCount(material, result);
                return count > 0 ? new MaterialAmount(1L, count) : null;
            case ARCHITECTURECRAFT:
                return isModLoaded() ? getArchitectureCraftCost(material, result) : null;
            case BLOCKCRAFTERY:
                // A broken framed block drops its material as well, so a stray frame is only
                // cleaned up and stores nothing.
                return HandbagServerConfig.isFrameCleanupEnabled() ? MaterialAmount.ZERO : null;
            default:
                return null;
        }
    }

    private int getBit() {
        return 1 << ordinal();
    }

    private boolean isServerEnabled() {
        if (!isModLoaded() || !isSwitchedOn()) return false;
        // Checked after isModLoaded, as the wrapper is stripped without FutureMC.
        return this != FUTUREMC || isStonecutterEnabled();
    }

    private boolean isSwitchedOn() {
        switch (this) {
            case ARCHITECTURECRAFT:
                return HandbagServerConfig.integrations.architectureCraft;
            case BLOCKCRAFTERY:
                return HandbagServerConfig.integrations.blockcraftery;
            case CHISEL:
                return HandbagServerConfig.integrations.chisel;
            case FUTUREMC:
                return HandbagServerConfig.integrations.futureMc;
            default:
                return false;
        }
    }

    @Optional.Method(modid = "futuremc")
    private static boolean isStonecutterEnabled() {
        return FutureMcIntegration.isEnabled();
    }

    @Optional.Method(modid = "architecturecraft")
    private static MaterialAmount getArchitectureCraftCost(ItemStack material, ItemStack result) {
        return ArchitectureCraftIntegration.getMaterialCost(material, result);
    }
}
