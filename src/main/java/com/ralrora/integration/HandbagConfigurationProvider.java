package com.ralrora.integration;

import com.ralrora.item.ItemHandbag;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Optional;

/**
 * What a material can be configured into: the options every enabled integration offers for it.
 */
public final class HandbagConfigurationProvider {
    private HandbagConfigurationProvider() {}

    /**
     * A placeable block's item. Handbags are excluded so a handbag never ends up inside a handbag.
     */
    public static boolean isConfigurationMaterial(ItemStack stack) {
        return stack != null && !stack.func_190926_b() && !(stack.func_77973_b() instanceof ItemHandbag)
                && Block.func_149634_a(stack.func_77973_b()) != Blocks.field_150350_a;
    }

    /**
     * Skips an option that matches one already listed, so each output is offered once.
     */
    public static void addOption(List<HandbagConfigurationOption> options, HandbagConfigurationOption option) {
        for (HandbagConfigurationOption listed : options) {
            if (listed.matches(option)) return;
        }
        options.add(option);
    }

    /**
     * Options from the enabled integrations only; a material that is no longer a configuration
     * material offers none. Each mod is reached through its wrapper behind isEnabled, so a missing
     * mod's classes are never loaded.
     */
    public static List<HandbagConfigurationOption> getOptions(ItemStack material) {
        List<HandbagConfigurationOption> options = new ArrayList<>();
        if (!isConfigurationMaterial(material)) return options;
        if (HandbagIntegration.CHISEL.isEnabled()) addChiselOptions(material, options);
        if (HandbagIntegration.FUTUREMC.isEnabled()) {
            // The cache is the mod's own class; it reaches FutureMC itself only on the server.
            for (HandbagConfigurationOption option : FutureMcRecipeCache.getOptions(material)) {
                addOption(options, option);
            }
        }
        if (HandbagIntegration.ARCHITECTURECRAFT.isEnabled()) addArchitectureCraftOptions(material, options);
        if (HandbagIntegration.BLOCKCRAFTERY.isEnabled()) addBlockcrafteryOptions(options);
        return options;
    }

    @Optional.Method(modid = "chisel")
    private static void addChiselOptions(ItemStack material, List<HandbagConfigurationOption> options) {
        ChiselIntegration.addOptions(material, options);
    }

    @Optional.Method(modid = "architecturecraft")
    private static void addArchitectureCraftOptions(ItemStack material, List<HandbagConfigurationOption> options) {
        ArchitectureCraftIntegration.addOptions(material, options);
    }

    @Optional.Method(modid = "blockcraftery")
    private static void addBlockcrafteryOptions(List<HandbagConfigurationOption> options) {
        BlockcrafteryIntegration.addOptions(options);
    }
}
