/*
 * Uses Chisel's carving registry to offer and choose handbag configurations. addOptions passes
 * each chiseling result of a stack to addOption as a CHISEL option. pickConfiguration searches an
 * output's variations for a configuration material that can be chiseled back into that output.
 * Both return without effect when the registry is absent.
 */
package com.ralrora.integration;

import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagStorage;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import team.chisel.api.carving.CarvingUtils;
import team.chisel.api.carving.ICarvingRegistry;

public final class ChiselIntegration {
    private ChiselIntegration() {
    }

    public static void addOptions(ItemStack stack, List<HandbagConfigurationOption> options) {
        ICarvingRegistry registry = CarvingUtils.getChiselRegistry();
        if (registry == null) {
            return;
        }
        for (ItemStack result : registry.getItemsForChiseling(stack.func_77946_l())) {
            HandbagConfigurationProvider.addOption(options, new HandbagConfigurationOption(result, HandbagIntegration.CHISEL));
        }
    }

    @Nullable
    public static HandbagConfiguration pickConfiguration(ItemStack output) {
        ICarvingRegistry registry = CarvingUtils.getChiselRegistry();
        if (registry == null) {
            return null;
        }
        // Materials from Chisel itself are only used when nothing else fits
        ItemStack chisel = ItemStack.field_190927_a;
        // The first qualifying material outside the chisel namespace is returned at once. The
        // first one in the chisel namespace, or one without a registry name, is kept as a
        // fallback. Example: variations chisel:a then other:b give other:b, while chisel:a alone
        // gives chisel:a.
        for (ItemStack stack : registry.getItemsForChiseling(output.func_77946_l())) {
            if (!HandbagConfigurationProvider.isConfigurationMaterial(stack) || !canProduce(registry, stack, output)) {
                continue;
            }
            ResourceLocation key = stack.func_77973_b().getRegistryName();
            if (key == null || key.func_110624_b().equals("chisel")) {
                if (chisel.func_190926_b()) {
                    chisel = stack;
                }
            } else {
                return new HandbagConfiguration(stack, output, HandbagIntegration.CHISEL, 0);
            }
        }
        return chisel.func_190926_b() ? null : new HandbagConfiguration(chisel, output, HandbagIntegration.CHISEL, 0);
    }

    /**
     * True when any chiseling result of source is the same material as output under
     * HandbagStorage.sameMaterial.
     */
    private static boolean canProduce(ICarvingRegistry registry, ItemStack source, ItemStack output) {
        for (ItemStack produced : registry.getItemsForChiseling(source.func_77946_l())) {
            if (HandbagStorage.sameMaterial(produced, output)) {
                return true;
            }
        }
        return false;
    }
}
