/*
 * Tops up a handbag configuration's stored material, pulling from an AE2 network first, then the
 * player's inventory, then carried bags, then Baubles slots if that mod is loaded. refill only
 * pulls when the configuration has no output ready, and it asks for no more than the free space
 * below HandbagStorage.MAX_STORED. It then inserts everything found in one call. The extract
 * helpers share a simulate flag, so callers can count without moving items. The mod-specific paths
 * sit behind Optional.Method and are reached only after a Loader.isModLoaded check.
 */
package com.ralrora.storage;

import com.ralrora.integration.Ae2Integration;
import com.ralrora.integration.BaublesIntegration;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public final class HandbagMaterialSupply {
    /**
     * Used both for the loaded check and for the Optional.Method annotation, so the two always
     * name the same mod.
     */
    private static final String AE2_MODID = "appliedenergistics2";
    private HandbagMaterialSupply() {}

    public static boolean refill(EntityPlayer player, ItemStack handbag, int slot) {
        HandbagConfiguration config = HandbagStorage.getConfiguration(handbag, slot);
        if (config == null || !config.isAvailable()) return false;
        // A configuration that can already make at least one output counts as refilled, and
        // nothing is pulled.
        if (config.getOutputCount() > 0) return true;
        // Pulling is skipped with no player or when field_72995_K is set on its world; unlike the
        // ready case above, this reports false.
        if (player == null || player.field_70170_p.field_72995_K) return false;

        ItemStack material = config.getMaterial();
        MaterialAmount current = config.getMaterialAmount();
        int free = current.getFreeSpace(HandbagStorage.MAX_STORED);
        // The inventory is asked only for what the network left short: with 64 free and 40 from
        // the network, the inventory is asked for 24.
        int found = extractNetwork(player, handbag, material, free, false);
        found += extractInventory(player, material, free - found, false);
        if (found <= 0) return false;
        material.func_190920_e(found);

        HandbagStorage.insertMaterial(handbag, slot, material, false);
        player.field_71071_by.func_70296_d();
        player.field_71069_bz.func_75142_b();
        // The result comes from the pre-insert amount plus found, not from storage read again. It
        // is true only if that total covers at least one material cost.
        return current.add(found).getOutputCount(config.getMaterialCost()) > 0;
    }

    public static int extractInventory(EntityPlayer player, ItemStack material, int amount, boolean simulate) {
        if (player == null || amount <= 0) return 0;
        IItemHandler inventory = new InvWrapper(player.field_71071_by);
        // Loose matching stacks are taken first, and bags inside the inventory are asked only for
        // the remainder.
        int moved = MaterialInventoryHelper.extractMaterial(inventory, material, amount, simulate).func_190916_E();
        moved += MaterialInventoryHelper.extractFromBags(inventory, material, amount - moved, simulate, slot -> player.field_71071_by.func_70296_d()).func_190916_E();
        // Baubles is consulted only while still short, and only when the mod is loaded, so the
        // optional method is never called without it.
        if (moved < amount && Loader.isModLoaded("baubles")) {
            moved += extractBaubles(player, material, amount - moved, simulate);
        }
        return moved;
    }

    public static int extractNetwork(EntityPlayer player, ItemStack handbag, ItemStack material, int amount, boolean simulate) {
        // Returns 0 with no player, on the field_72995_K side, for a non-positive amount, or when
        // AE2 is absent.
        if (player == null || player.field_70170_p.field_72995_K || amount <= 0 || !Loader.isModLoaded(AE2_MODID)) return 0;
        return extractAe2(player, handbag, material, amount, simulate);
    }

    public static String getNetworkLink(ItemStack handbag) {
        // Yields the handbag's encryptionKey tag string, or an empty string for an untagged
        // handbag; callers treat an empty link as no network.
        return handbag.func_77942_o() ? handbag.func_77978_p().func_74779_i("encryptionKey") : "";
    }

    @Optional.Method(modid = AE2_MODID)
    private static int extractAe2(EntityPlayer player, ItemStack handbag, ItemStack material, int amount, boolean simulate) {
        return Ae2Integration.refill(player, handbag, material, amount, simulate);
    }

    @Optional.Method(modid = "baubles")
    private static int extractBaubles(EntityPlayer player, ItemStack material, int amount, boolean simulate) {
        return BaublesIntegration.extractMaterial(player, material, amount, simulate).func_190916_E();
    }

}
