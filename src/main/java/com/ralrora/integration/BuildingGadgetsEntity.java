/*
 * Accessor pair for an output stack held by implementing entities.
 */
package com.ralrora.integration;

import net.minecraft.item.ItemStack;

public interface BuildingGadgetsEntity {
    ItemStack ralrora$getOutput();

    void ralrora$setOutput(ItemStack output);
}
