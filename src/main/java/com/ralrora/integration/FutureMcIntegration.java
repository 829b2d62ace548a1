/*
 * Builds handbag configurations from FutureMC stonecutter recipes. isEnabled needs the stonecutter
 * both enabled and functional in FutureMC's config. getOptions turns each qualifying recipe result
 * of a source into a FUTUREMC option. pickConfiguration scans every recipe producing the output
 * and returns a configuration from the first qualifying ingredient whose cached options yield that
 * output.
 */
package com.ralrora.integration;

import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagStorage;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

import thedarkcolour.futuremc.config.FConfig;
import thedarkcolour.futuremc.recipe.SimpleRecipe;
import thedarkcolour.futuremc.recipe.stonecutter.StonecutterRecipes;

public final class FutureMcIntegration {
    private FutureMcIntegration() {
    }

    public static boolean isEnabled() {
        FConfig.VillageAndPillage.Stonecutter config = FConfig.INSTANCE.getVillageAndPillage().stonecutter;
        return config.enabled && config.functionality;
    }

    public static List<HandbagConfigurationOption> getOptions(ItemStack source) {
        List<HandbagConfigurationOption> options = new ArrayList<>();
        for (SimpleRecipe recipe : StonecutterRecipes.INSTANCE.getRecipes(source)) {
            ItemStack result = recipe.getOutput();
            if (!HandbagConfigurationProvider.isConfigurationMaterial(result)) {
                continue;
            }
            HandbagConfigurationProvider.addOption(options, new HandbagConfigurationOption(
                    result, HandbagIntegration.FUTUREMC, result.func_190916_E()));
        }
        return options;
    }

    @Nullable
    public static HandbagConfiguration pickConfiguration(ItemStack output) {
        for (SimpleRecipe recipe : StonecutterRecipes.INSTANCE.getRecipes()) {
            if (!HandbagStorage.sameMaterial(recipe.getOutput(), output)) {
                continue;
            }
            for (ItemStack ingredient : recipe.getInput().func_193365_a()) {
                // Skipping ingredients of the output's own material keeps the output from being
                // configured from itself, and the apply check drops listed stacks the ingredient
                // would still reject.
                if (!HandbagConfigurationProvider.isConfigurationMaterial(ingredient)
                        || HandbagStorage.sameMaterial(ingredient, output)
                        || !recipe.getInput().apply(ingredient)) {
                    continue;
                }
                // The ingredient's options come from FutureMcRecipeCache. The first one whose
                // result is the output's material builds the configuration, with the ingredient as
                // its source.
                for (HandbagConfigurationOption option : FutureMcRecipeCache.getOptions(ingredient)) {
                    if (HandbagStorage.sameMaterial(option.getResult(), output)) {
                        return option.createConfiguration(ingredient);
                    }
                }
            }
        }
        return null;
    }
}
