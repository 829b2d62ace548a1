/*
 * Works out how many of a requested output the player's carried handbags can supply, and extracts
 * them. Every lookup goes through getHandbags, which on the server revalidates each handbag's
 * recipes first. count and extract short-circuit for creative free supply. Client-side counts come
 * from HandbagSupplyCache, while server counts simulate network and inventory pulls.
 * extractConfiguration drains one configuration slot by alternating refill and consumeMaterial
 * until a goal computed beforehand is met.
 */
package com.ralrora.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public final class HandbagOutputSupply {
    private HandbagOutputSupply() {}

    public static List<ItemStack> getHandbags(EntityPlayer player) {
        List<ItemStack> handbags = CarriedHandbags.get(player);
        if (!player.field_70170_p.field_72995_K) {
            for (ItemStack handbag : handbags) {
                // Each handbag whose validateRecipes returns true triggers the inventory call, so
                // changed recipes get saved.
                if (HandbagStorage.validateRecipes(handbag)) player.field_71071_by.func_70296_d();
            }
        }
        return handbags;
    }

    public static boolean isFirstHandbag(EntityPlayer player, ItemStack handbag) {
        List<ItemStack> handbags = getHandbags(player);
        // This is an identity comparison, so an equal stack that is a different instance is not
        // first.
        return !handbags.isEmpty() && handbags.get(0) == handbag;
    }

    public static boolean hasConfiguration(EntityPlayer player, ItemStack requested) {
        for (ItemStack handbag : getHandbags(player)) {
            for (HandbagConfiguration config : HandbagStorage.getConfigurations(handbag)) {
                if (HandbagOutputs.matches(config, requested)) return true;
            }
        }
        return false;
    }

    public static int count(EntityPlayer player, ItemStack requested) {
        if (requested.func_190926_b()) return 0;
        // Free supply reports Integer.MAX_VALUE, but only if some carried configuration produces
        // the requested item.
        if (HandbagCreative.hasFreeSupply(player) && hasConfiguration(player, requested)) return Integer.MAX_VALUE;
        if (player.field_70170_p.field_72995_K) return HandbagSupplyCache.getCount(player, requested);
        return countAvailable(player, requested, true);
    }

    public static int countInventory(EntityPlayer player, ItemStack requested) {
        return countAvailable(player, requested, false);
    }

    /**
     * Sums outputs over every matching configuration, sharing material found outside the handbags
     * so it is not counted twice. Each distinct material gets one AvailableMaterial, holding a
     * simulated inventory amount and one simulated network amount per link.
     */
    private static int countAvailable(EntityPlayer player, ItemStack requested, boolean includeNetwork) {
        long total = 0L;
        List<AvailableMaterial> materials = new ArrayList<>();
        for (ItemStack handbag : getHandbags(player)) {
            for (HandbagConfiguration config : HandbagStorage.getConfigurations(handbag)) {
                if (!HandbagOutputs.matches(config, requested)) continue;
                ItemStack material = config.getMaterial();
                AvailableMaterial available = findMaterial(materials, material);
                if (available == null) {
                    materials.add(available = new AvailableMaterial(material));
                    // When the material is the requested item itself, its inventory amount stays
                    // 0.
                    if (!HandbagStorage.sameMaterial(material, requested)) {
                        available.inventory = HandbagMaterialSupply.extractInventory(player, material, Integer.MAX_VALUE, true);
                    }
                }

                String link = HandbagMaterialSupply.getNetworkLink(handbag);
                // Each link is queried once per material, so a second handbag on the same link
                // reuses the stored amount.
                if (includeNetwork && !link.isEmpty() && !available.network.containsKey(link)) {
                    available.network.put(link, (long) HandbagMaterialSupply.extractNetwork(player, handbag, material, Integer.MAX_VALUE, true));
                }

                long network = includeNetwork ? available.network.getOrDefault(link, 0L) : 0L;
                MaterialAmount current = config.getMaterialAmount();
                MaterialAmount cost = config.getMaterialCost();
                // The shared amounts are added to this configuration's own stored amount before
                // getOutputCount against its cost.
                int count = current.add(network + available.inventory).getOutputCount(cost);
                // When count is 0, the pools stay unclaimed for later configurations.
                if (count > 0) {
                    // Shared material is claimed by the first configuration that can use it
                    if (network > 0L) available.network.put(link, 0L);
                    available.inventory = 0L;
                }
                total += count;
                // total is a long so the sum cannot overflow; it stops early once it reaches
                // Integer.MAX_VALUE.
                if (total >= Integer.MAX_VALUE) return Integer.MAX_VALUE;
            }
        }
        return (int) Math.min(Integer.MAX_VALUE, total);
    }

    private static AvailableMaterial findMaterial(List<AvailableMaterial> materials, ItemStack material) {
        for (AvailableMaterial available : materials) {
            if (HandbagStorage.sameMaterial(available.material, material)) return available;
        }
        return null;
    }

    /**
     * Walks handbags and slots in order, asking each matching slot only for what remains. With
     * amount 10, if the first slot gives 6, the next is asked for 4.
     */
    public static int extract(EntityPlayer player, ItemStack requested, int amount) {
        if (amount <= 0 || player.field_70170_p.field_72995_K) return 0;
        if (HandbagCreative.hasFreeSupply(player) && hasConfiguration(player, requested)) return amount;
        int total = 0;
        for (ItemStack handbag : getHandbags(player)) {
            List<HandbagConfiguration> configs = HandbagStorage.getConfigurations(handbag);
            for (int slot = 0; slot < configs.size() && total < amount; slot++) {
                if (HandbagOutputs.matches(configs.get(slot), requested)) total += extractConfiguration(player, handbag, slot, amount - total, false);
            }
            if (total >= amount) break;
        }
        return total;
    }

    public static int extractConfiguration(EntityPlayer player, ItemStack handbag, int slot, int amount, boolean simulate) {
        if (amount <= 0) return 0;
        // Recipes are revalidated before the slot is read, so the configuration reflects current
        // recipes.
        HandbagStorage.validateRecipes(handbag);
        HandbagConfiguration config = HandbagStorage.getConfiguration(handbag, slot);
        if (config == null || !config.isAvailable()) return 0;
        // Free supply returns 0 for a real extraction on the field_72995_K side, otherwise the
        // full amount, and never touches storage.
        if (HandbagCreative.hasFreeSupply(player)) return !simulate && player.field_70170_p.field_72995_K ? 0 : amount;
        if (simulate) {
            if (player != null && player.field_70170_p.field_72995_K) {
                ItemStack requested = HandbagOutputs.getResult(config);
                // Client-side simulation uses the cached count for this configuration's result,
                // capped at amount.
                return Math.min(amount, HandbagSupplyCache.getCount(player, requested));
            }
            return countConfiguration(player, handbag, config, amount);
        }
        if (player != null && player.field_70170_p.field_72995_K) return 0;
        // The goal is fixed before the loop from simulated pulls, so the loop never takes more
        // than was counted up front.
        int goal = countConfiguration(player, handbag, config, amount);
        int found = 0;
        while (found < goal) {
            // Refilling before each consume pulls material in as stored outputs run out. The loop
            // ends when consumeMaterial returns 0 or less, so a shortfall stops it instead of
            // spinning.
            if (player != null) HandbagMaterialSupply.refill(player, handbag, slot);
            int count = HandbagStorage.consumeMaterial(handbag, slot, goal - found);
            if (count <= 0) break;
            found += count;
        }
        if (found > 0 && player != null) {
            // A final refill tops the slot up again after material was used.
            HandbagMaterialSupply.refill(player, handbag, slot);
            player.field_71071_by.func_70296_d();
            player.field_71069_bz.func_75142_b();
        }
        return found;
    }

    /**
     * Without a player, only stored material counts. Otherwise it asks the network, then the
     * inventory, for the shortfall from getRequiredMaterial, clamped to int, and caps the result
     * at amount.
     */
    private static int countConfiguration(EntityPlayer player, ItemStack handbag, HandbagConfiguration config, int amount) {
        MaterialAmount current = config.getMaterialAmount();
        MaterialAmount cost = config.getMaterialCost();
        if (player == null) return Math.min(amount, current.getOutputCount(cost));

        ItemStack material = config.getMaterial();
        long missing = current.getRequiredMaterial(cost, amount);
        int network = HandbagMaterialSupply.extractNetwork(player, handbag, material, (int) Math.min(Integer.MAX_VALUE, missing), true);
        int inventory = HandbagMaterialSupply.extractInventory(player, material, (int) Math.min(Integer.MAX_VALUE, missing - network), true);
        return Math.min(amount, current.add((long) network + inventory).getOutputCount(cost));
    }

    /**
     * Per-material scratch record for one countAvailable call: network maps each link to its
     * remaining simulated amount, and inventory holds the remaining simulated inventory amount.
     */
    private static final class AvailableMaterial {
        private final ItemStack material;
        private final Map<String, Long> network = new HashMap<>();
        private long inventory;

        private AvailableMaterial(ItemStack material) {
            this.material = material;
        }
    }
}
