/*
 * Holds, for one handbag, lookups from stack keys to the configuration slots that accept them,
 * along with the material each slot returns, and rebuilds them lazily. Every query first runs
 * refresh. refresh revalidates recipes on the server when the recipe version, integration mask or
 * migration flag has changed. It then rebuilds all three structures when the mask, the
 * frame-cleanup flag or the recipe version differs from what the last build recorded. Slots are
 * added in increasing order, so every list comes out ascending, which the merged walk in
 * HandbagAbsorption relies on.
 */
package com.ralrora.storage;

import com.ralrora.config.HandbagServerConfig;
import com.ralrora.integration.FutureMcRecipeCache;
import com.ralrora.integration.HandbagIntegration;
import com.ralrora.item.HandbagItemHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public final class HandbagMatchCache {

    private final ItemStack handbag;
    /**
     * Material key to the slots of available configurations using that material.
     */
    private final Map<HandbagStackKey, List<Integer>> materials = new HashMap<>();
    /**
     * Output key to the slots whose integration returns a material for them.
     */
    private final Map<HandbagStackKey, List<Integer>> results = new HashMap<>();
    /**
     * Indexed by configuration slot; unavailable slots hold null so that later slots keep their
     * positions.
     */
    private final List<MaterialAmount> returnedMaterials = new ArrayList<>();
    /**
     * The recorded build state starts at -1, so the first query rebuilds unless the live value
     * also equals -1.
     */
    private int enabledMask = -1;
    private boolean cleanupFrames;
    private int recipeVersion = -1;
    private int validatedVersion = -1;
    private int validatedMask = -1;
    private boolean migrateRatios;

    public HandbagMatchCache(ItemStack handbag) {
        this.handbag = handbag;
    }

    @Nullable public static HandbagMatchCache get(ItemStack handbag) {
        IItemHandler handler = handbag.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
        // Returns null when the stack's item handler is not a HandbagItemHandler, and the cache is
        // owned by that handler.
        return handler instanceof HandbagItemHandler ? ((HandbagItemHandler) handler).getMatches() : null;
    }

    public static void invalidate(ItemStack handbag) {
        HandbagMatchCache cache = get(handbag);
        if(cache != null) {
            // Resetting these to -1 forces the next query to revalidate and rebuild, as long as
            // the live mask and version are not themselves -1.
            cache.enabledMask = -1;
            cache.validatedVersion = -1;
        }
    }

    public List<Integer> getMaterials(HandbagStackKey key) {
        refresh();
        return materials.getOrDefault(key, Collections.emptyList());
    }

    public List<Integer> getResults(HandbagStackKey key) {
        refresh();
        return results.getOrDefault(key, Collections.emptyList());
    }

    @Nullable
    public MaterialAmount getAmount(int slot, HandbagStackKey materialKey, HandbagStackKey resultKey, boolean block) {
        refresh();
        // In block mode a material match takes precedence and yields BLOCK whether or not the slot
        // is also a result match.
        if(block && materials.getOrDefault(materialKey, Collections.emptyList()).contains(slot)) return MaterialAmount.BLOCK;
        if(!results.getOrDefault(resultKey, Collections.emptyList()).contains(slot)) return null;
        // A slot found in the results always has a non-null entry here, because it is only added
        // to results when its returned material is non-null.
        return returnedMaterials.get(slot);
    }

    public boolean validateRecipes() {
        // Validation runs only on the server side; the client always reports no change.
        if(FMLCommonHandler.instance().getEffectiveSide().isClient()) return false;
        int mask = HandbagIntegration.getEnabledMask();
        boolean migrate = HandbagServerConfig.integrations.autoMigrateChangedRatios;
        if(validatedVersion == FutureMcRecipeCache.getVersion() && validatedMask == mask && migrateRatios == migrate) return false;
        // The recorded state is updated even when refreshRecipes reports no change, so the same
        // inputs are not validated twice.
        boolean changed = HandbagStorage.refreshRecipes(handbag);
        validatedVersion = FutureMcRecipeCache.getVersion();
        validatedMask = mask;
        migrateRatios = migrate;
        return changed;
    }

    private void refresh() {
        validateRecipes();
        int mask = HandbagIntegration.getEnabledMask();
        boolean cleanup = HandbagServerConfig.isFrameCleanupEnabled();
        // cleanupFrames is compared only to trigger a rebuild when that config setting flips.
        if(enabledMask == mask && cleanupFrames == cleanup && recipeVersion == FutureMcRecipeCache.getVersion()) return;
        materials.clear();
        results.clear();
        returnedMaterials.clear();
        List<HandbagConfiguration> configurations = HandbagStorage.getConfigurations(handbag);
        for(int slot = 0; slot < configurations.size(); slot++) {
            HandbagConfiguration configuration = configurations.get(slot);
            // A null entry is added before the availability check so that the slot index stays
            // aligned with returnedMaterials.
            returnedMaterials.add(null);
            if(!configuration.isAvailable()) continue;
            ItemStack material = configuration.getMaterial();
            ItemStack result = configuration.getResult();
            add(materials, HandbagStackKey.material(material), slot);
            MaterialAmount returned = configuration.getIntegration().getReturnedMaterial(material, result);
            returnedMaterials.set(slot, returned);
            if(returned != null) {
                add(results, HandbagStackKey.output(result), slot);
                // A slot is keyed under both the configured result and the HandbagOutputs result;
                // when the two keys are equal, add stores the slot once.
                add(results, HandbagStackKey.output(HandbagOutputs.getResult(configuration)), slot);
            }
        }
        enabledMask = mask;
        cleanupFrames = cleanup;
        recipeVersion = FutureMcRecipeCache.getVersion();
    }

    private static void add(Map<HandbagStackKey, List<Integer>> matches, HandbagStackKey key, int slot) {
        List<Integer> slots = matches.computeIfAbsent(key, ignored -> new ArrayList<>());
        // The contains check avoids a duplicate entry when the same key is added twice for one
        // slot.
        if(!slots.contains(slot)) slots.add(slot);
    }
}
