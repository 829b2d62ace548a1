package com.ralrora.item;

import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagStorage;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * Input side of a handbag: slot i takes the material of configuration i, in whole blocks. Stored
 * material only leaves as outputs, so nothing is extracted here.
 */
public final class HandbagMaterialHandler implements IItemHandler {
    /** One slot per configuration a handbag can hold. */
    private static final int SLOTS = HandbagStorage.MAX_CONFIGURATIONS;
    private static final int SLOT_LIMIT = 64;

    private final ItemStack handbag;

    public HandbagMaterialHandler(ItemStack handbag) {
        this.handbag = handbag;
    }

    @Override
    public int getSlots() {
        return SLOTS;
    }

    /** Stored material is a fraction of blocks, not a stack, so every slot looks empty. */
    @Override
    public @Nonnull ItemStack getStackInSlot(int slot) {
        return ItemStack.field_190927_a;
    }

    @Override
    public @Nonnull ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        // Storage hands back what it cannot take: no configuration there, another material, no room.
        return HandbagStorage.insertMaterial(handbag, slot, stack, simulate);
    }

    @Override
    public @Nonnull ItemStack extractItem(int slot, int amount, boolean simulate) {
        return ItemStack.field_190927_a;
    }

    @Override
    public int getSlotLimit(int slot) {
        return SLOT_LIMIT;
    }

    @Override
    public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        HandbagConfiguration configuration = HandbagStorage.getConfiguration(handbag, slot);
        return configuration != null && configuration.isAvailable()
                && HandbagStorage.sameMaterial(configuration.getMaterial(), stack);
    }
}
