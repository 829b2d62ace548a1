/*
 * Tells the late mixin loader which of this mod's mixin configs exist and which to apply, based on
 * the mod's config and on which other mods are loaded. The constructor syncs the config first, so
 * the flags read by shouldMixinConfigQueue are current. The Building Gadgets config has its own
 * flag, while the three wand configs share one flag.
 */
package com.ralrora.mixin;

import com.ralrora.config.HandbagServerConfig;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.Loader;

import zone.rong.mixinbooter.ILateMixinLoader;

public final class HandbagLateMixinLoader implements ILateMixinLoader {
    private static final String PREFIX = "mixins.ralrora.";

    public HandbagLateMixinLoader() {
        // Config must be loaded before deciding which mixin configs to queue
        ConfigManager.sync("ralrora", Config.Type.INSTANCE);
    }

    @Override
    public List<String> getMixinConfigs() {
        return Arrays.asList(
                PREFIX + "buildinggadgets.json",
                PREFIX + "bbw.json",
                PREFIX + "bbwbase.json",
                PREFIX + "bbwfix.json"
        );
    }

    @Override
    public boolean shouldMixinConfigQueue(String config) {
        if (config.equals(PREFIX + "buildinggadgets.json")) {
            return HandbagServerConfig.mixin.enableBuildingGadgets && Loader.isModLoaded("buildinggadgets");
        }

        if (!HandbagServerConfig.mixin.enableBetterBuildersWands) {
            return false;
        }

        if (config.equals(PREFIX + "bbw.json")) {
            return Loader.isModLoaded("betterbuilderswands");
        }

        // With the wand mod loaded, bbwbase applies only without the fix mod and bbwfix only with
        // it, so at most one of the two is queued.
        if (config.equals(PREFIX + "bbwbase.json")) {
            return Loader.isModLoaded("betterbuilderswands") && !Loader.isModLoaded("betterbuilderswandsfix");
        }

        if (config.equals(PREFIX + "bbwfix.json")) {
            return Loader.isModLoaded("betterbuilderswands") && Loader.isModLoaded("betterbuilderswandsfix");
        }

        return false;
    }
}
