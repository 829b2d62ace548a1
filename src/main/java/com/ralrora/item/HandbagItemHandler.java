package com.ralrora.item;

import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagMatchCache;
import com.ralrora.storage.HandbagOutputSupply;
import com.ralrora.storage.HandbagOutputs;
import com.ralrora.storage.HandbagStorage;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * Item handler backed by a handbag.
 *
 * Layout: the first input.getSlots() slots accept materials; the following slots, one per
 * configuration, offer that configuration's result for extraction.
 */
public final class HandbagItemHandler implements IItemHandler {
    private final ItemStack handbag;
    private final HandbagMaterialHandler input;
    private final HandbagMatchCache matches;
    private @Nullable EntityPlayer player;

    public HandbagItemHandler(ItemStack handbag) {
        this.handbag = handbag;
        this.input = new HandbagMaterialHandler(handbag);
        this.matches = new HandbagMatchCache(handbag);
    }

    public void setPlayer(@Nullable EntityPlayer player) {
        this.player = player;
    }

    public IItemHandler getInput() {
        return input;
    }

    public HandbagMatchCache getMatches() {
        return matches;
    }

    /** Forgets the player once the handbag is no longer among the player's handbags. */
    private @Nullable EntityPlayer getPlayer() {
        if (player != null && !HandbagOutputSupply.getHandbags(player).contains(handbag)) {
            player = null;
        }
        return player;
    }

    @Override
    public int getSlots() {
        // Output slots are as many as input slots, and configuration idx sits at slot
        // input.getSlots() + idx.
        return input.getSlots() * 2;
    }

    /** Input slots always look empty; output slots show a simulated extraction of up to one stack. */
    @Override
    public @Nonnull ItemStack getStackInSlot(int slot) {
        if (slot < 0 || slot >= getSlots()) {
            return ItemStack.field_190927_a;
        } else if (slot < input.getSlots()) {
            return ItemStack.field_190927_a;
        }
        // Runs on every output-slot read, before any configuration or its availability is looked
        // at.
        matches.validateRecipes();

        int idx = slot - input.getSlots();
        HandbagConfiguration configuration = HandbagStorage.getConfiguration(handbag, idx);
        if (configuration == null || !configuration.isAvailable()) {
            return ItemStack.field_190927_a;
        }
        ItemStack target = HandbagOutputs.getResult(configuration);
        int simulated = HandbagOutputSupply.extractConfiguration(getPlayer(), handbag, idx, target.func_77976_d(), true);
        if (simulated <= 0) {
            return ItemStack.field_190927_a;
        }
        // Clamped so the slot never shows more than one full stack, even if the simulation reports
        // more.
        target.func_190920_e(Math.min(simulated, target.func_77976_d()));
        return target;
    }

    // ---- input ----

    @Override
    public @Nonnull ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        // Output and out-of-range slots refuse insertion by handing the whole stack back.
        return slot < 0 || slot >= input.getSlots() ? stack : input.insertItem(slot, stack, simulate);
    }

    /** Extracts up to one stack of a configuration's result from an output slot. */
    @Override
    public @Nonnull ItemStack extractItem(int slot, int amount, boolean simulate) {
        // Negative slots fail the first check, so input slots and out-of-range slots yield
        // nothing.
        if (slot < input.getSlots() || slot >= getSlots() || amount <= 0) {
            return ItemStack.field_190927_a;
        }
        matches.validateRecipes();

        int idx = slot - input.getSlots();
        HandbagConfiguration configuration = HandbagStorage.getConfiguration(handbag, idx);
        if (configuration == null || !configuration.isAvailable()) {
            return ItemStack.field_190927_a;
        }
        ItemStack target = HandbagOutputs.getResult(configuration);
        // Capped at one stack of the result, whatever amount was asked for.
        int count = Math.min(amount, target.func_77976_d());
        int extracted = HandbagOutputSupply.extractConfiguration(getPlayer(), handbag, idx, count, simulate);
        if (extracted <= 0) {
            return ItemStack.field_190927_a;
        }
        target.func_190920_e(extracted);
        return target;
    }

    @Override
    public int getSlotLimit(int slot) {
        return input.getSlotLimit(slot);
    }

    @Override
    public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        return slot >= 0 && slot < input.getSlots() && input.isItemValid(slot, stack);
    }
}
