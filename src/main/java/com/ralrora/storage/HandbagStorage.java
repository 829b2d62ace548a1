package com.ralrora.storage;

import com.ralrora.config.HandbagServerConfig;
import com.ralrora.integration.FutureMcRecipeCache;
import com.ralrora.integration.HandbagConfigurationOption;
import com.ralrora.integration.HandbagConfigurationProvider;
import com.ralrora.integration.HandbagIntegration;
import com.ralrora.item.HandbagMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

/**
 * The configurations kept in a handbag stack's tag:
 * {Configurations: [{Material, Result, Integration, Amount, OutputCount, Available}], Selected, Mode}.
 * Every read builds fresh HandbagConfiguration objects, so callers never share state with the tag.
 */
public final class HandbagStorage {
    /**
     * The cap PacketPickHandbagConfiguration reports as full; one material slot each.
     */
    public static final int MAX_CONFIGURATIONS = 36;
    /**
     * Whole blocks a configuration stores, like one stack of its material.
     */
    static final int MAX_STORED = 64;
    private static final String CONFIGURATIONS = "Configurations";
    private static final String SELECTED = "Selected";
    private static final String MODE = "Mode";

    private HandbagStorage() {}

    /**
     * A snapshot in slot order. Entries of an unknown integration are left out, and slot numbers
     * count only the entries read, so every write goes through this list.
     */
    public static List<HandbagConfiguration> getConfigurations(ItemStack handbag) {
        List<HandbagConfiguration> configurations = new ArrayList<>();
        NBTTagCompound tag = handbag.func_77978_p();
        if (tag == null) return configurations;
        NBTTagList list = tag.func_150295_c(CONFIGURATIONS, Constants.NBT.TAG_COMPOUND);
        for (int index = 0; index < list.func_74745_c(); index++) {
            HandbagConfiguration configuration = HandbagConfiguration.readFromNBT(list.func_150305_b(index));
            if (configuration != null) configurations.add(configuration);
        }
        return configurations;
    }

    @Nullable
    public static HandbagConfiguration getConfiguration(ItemStack handbag, int idx) {
        List<HandbagConfiguration> configurations = getConfigurations(handbag);
        return idx >= 0 && idx < configurations.size() ? configurations.get(idx) : null;
    }

    public static boolean hasConfigurations(ItemStack handbag) {
        return !getConfigurations(handbag).isEmpty();
    }

    /**
     * Appends the configuration as given; false once the handbag is full.
     */
    public static boolean addConfiguration(ItemStack handbag, @Nullable HandbagConfiguration configuration) {
        if (configuration == null) return false;
        List<HandbagConfiguration> configurations = getConfigurations(handbag);
        if (configurations.size() >= MAX_CONFIGURATIONS) return false;
        configurations.add(configuration);
        writeConfigurations(handbag, configurations);
        HandbagMatchCache.invalidate(handbag);
        return true;
    }

    public static int getSelected(ItemStack handbag) {
        return handbag.func_77942_o() ? handbag.func_77978_p().func_74762_e(SELECTED) : 0;
    }

    @Nullable
    public static HandbagConfiguration getSelectedConfiguration(ItemStack handbag) {
        return getConfiguration(handbag, getSelected(handbag));
    }

    /**
     * An index without a configuration is ignored, so the selection always names one.
     */
    public static void setSelected(ItemStack handbag, int idx) {
        if (idx < 0 || idx >= getConfigurations(handbag).size()) return;
        getTag(handbag).func_74768_a(SELECTED, idx);
    }

    public static HandbagMode getMode(ItemStack handbag) {
        // fromKey turns a missing key into NORMAL.
        return HandbagMode.fromKey(handbag.func_77942_o() ? handbag.func_77978_p().func_74779_i(MODE) : null);
    }

    public static void setMode(ItemStack handbag, HandbagMode mode) {
        getTag(handbag).func_74778_a(MODE, mode.getKey());
    }

    /**
     * Item, metadata and tag, never the count. HandbagStackKey hashes exactly these, so this must
     * not look at anything more lenient. An empty stack is no material and matches nothing.
     */
    public static boolean sameMaterial(ItemStack first, ItemStack second) {
        if (first.func_190926_b() || second.func_190926_b()) return false;
        return first.func_77973_b() == second.func_77973_b() && first.func_77960_j() == second.func_77960_j()
                && Objects.equals(first.func_77978_p(), second.func_77978_p());
    }

    /**
     * Stores stack as whole blocks of slot's material, up to MAX_STORED, and hands back what did
     * not fit (the stack itself when nothing did).
     */
    public static ItemStack insertMaterial(ItemStack handbag, int slot, ItemStack stack, boolean simulate) {
        HandbagConfiguration configuration = getConfiguration(handbag, slot);
        if (stack.func_190926_b() || configuration == null || !configuration.isAvailable()
                || !sameMaterial(configuration.getMaterial(), stack)) return stack;
        int taken = insert(handbag, slot, configuration, stack.func_190916_E(), MaterialAmount.BLOCK, simulate);
        if (taken <= 0) return stack;
        ItemStack rest = stack.func_77946_l();
        rest.func_190918_g(taken);
        return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
    }

    /**
     * Stores up to count items worth each, and returns how many were taken. A ZERO each takes them
     * all and stores nothing; a null each (no material given back) takes none.
     */
    public static int insertMaterial(ItemStack handbag, int slot, int count, @Nullable MaterialAmount each, boolean simulate) {
        if (count <= 0 || each == null) return 0;
        HandbagConfiguration configuration = getConfiguration(handbag, slot);
        if (configuration == null || !configuration.isAvailable()) return 0;
        return insert(handbag, slot, configuration, count, each, simulate);
    }

    /**
     * Uses stored material for up to count outputs and returns how many it covered. Nothing is
     * drawn from elsewhere: refilling is HandbagMaterialSupply's job.
     */
    public static int consumeMaterial(ItemStack handbag, int slot, int count) {
        HandbagConfiguration configuration = getConfiguration(handbag, slot);
        if (count <= 0 || configuration == null) return 0;
        int consumed = Math.min(count, configuration.getOutputCount());
        if (consumed <= 0) return 0;
        MaterialAmount left = configuration.getMaterialAmount().consume(configuration.getMaterialCost(), consumed);
        setConfiguration(handbag, slot, configuration.withAmount(left));
        return consumed;
    }

    /**
     * A single copy of target carrying from's configurations, selection and mode. Stored material
     * stays in from, so copying cannot duplicate material.
     */
    public static ItemStack copyConfigurations(ItemStack from, ItemStack target) {
        ItemStack copy = target.func_77946_l();
        copy.func_190920_e(1);
        List<HandbagConfiguration> configurations = new ArrayList<>();
        for (HandbagConfiguration configuration : getConfigurations(from)) {
            configurations.add(configuration.withAmount(MaterialAmount.ZERO));
        }
        writeConfigurations(copy, configurations);
        getTag(copy).func_74768_a(SELECTED, getSelected(from));
        setMode(copy, getMode(from));
        return copy;
    }

    public static boolean validateRecipes(ItemStack handbag) {
        HandbagMatchCache cache = HandbagMatchCache.get(handbag);
        return cache != null && cache.validateRecipes();
    }

    /**
     * Server only, which HandbagMatchCache checks: rechecks every configuration against what its
     * integration offers now and returns whether the tag changed. Configurations of a switched-off
     * integration are left as they are; switching it back on changes the enabled mask, which
     * brings the next check.
     */
    public static boolean refreshRecipes(ItemStack handbag) {
        List<HandbagConfiguration> configurations = getConfigurations(handbag);
        // Configurations often share a material; its options are gathered once per check.
        Map<HandbagStackKey, List<HandbagConfigurationOption>> options = new HashMap<>();
        boolean changed = false;
        for (int slot = 0; slot < configurations.size(); slot++) {
            HandbagConfiguration configuration = configurations.get(slot);
            HandbagConfiguration checked = configuration.getIntegration().isEnabled() ? check(configuration, options) : configuration;
            if (checked == configuration) continue;
            configurations.set(slot, checked);
            changed = true;
        }
        if (!changed) return false;
        writeConfigurations(handbag, configurations);
        HandbagMatchCache.invalidate(handbag);
        return true;
    }

    /**
     * Returns the configuration itself when nothing changes.
     */
    private static HandbagConfiguration check(HandbagConfiguration configuration, Map<HandbagStackKey, List<HandbagConfigurationOption>> options) {
        HandbagIntegration integration = configuration.getIntegration();
        ItemStack material = configuration.getMaterial();
        if (integration == HandbagIntegration.FUTUREMC) {
            int count = FutureMcRecipeCache.getOutputCount(material, configuration.getResult());
            // -1: not known yet, so the last answer stands.
            if (count < 0) return configuration;
            if (count == configuration.getRecipeOutputCount()) return withAvailable(configuration, true);
            if (count > 0 && HandbagServerConfig.integrations.autoMigrateChangedRatios) {
                // The stored material is rounded down to the new denominator, so migrating never
                // creates material.
                return configuration.withRecipe(configuration.getMaterialAmount().roundDown(count), count, true);
            }
            return withAvailable(configuration, false);
        }

        List<HandbagConfigurationOption> offered = options.computeIfAbsent(HandbagStackKey.probeMaterial(material),
                ignored -> HandbagConfigurationProvider.getOptions(material));
        // Tile data (an ArchitectureCraft orientation, say) is what a pick adds to an offered
        // output, so it is left out on both sides.
        HandbagConfigurationOption wanted = new HandbagConfigurationOption(HandbagOutputs.withoutTile(configuration.getResult()), integration);
        for (HandbagConfigurationOption option : offered) {
            if (wanted.matches(new HandbagConfigurationOption(HandbagOutputs.withoutTile(option.getResult()), option.getIntegration()))) {
                return withAvailable(configuration, true);
            }
        }
        return withAvailable(configuration, false);
    }

    private static HandbagConfiguration withAvailable(HandbagConfiguration configuration, boolean available) {
        if (configuration.isRecipeAvailable() == available) return configuration;
        return configuration.withRecipe(configuration.getMaterialAmount(), configuration.getRecipeOutputCount(), available);
    }

    private static int insert(ItemStack handbag, int slot, HandbagConfiguration configuration, int count, MaterialAmount each, boolean simulate) {
        // The item is only cleaned up; there is no material to keep.
        if (each.isEmpty()) return count;
        MaterialAmount stored = configuration.getMaterialAmount();
        int taken = Math.min(count, stored.getInsertCount(each, MAX_STORED));
        if (taken > 0 && !simulate) setConfiguration(handbag, slot, configuration.withAmount(stored.add(each, taken)));
        return taken;
    }

    /**
     * Stored material does not change what the match cache indexes, so this does not invalidate
     * it.
     */
    private static void setConfiguration(ItemStack handbag, int slot, HandbagConfiguration configuration) {
        List<HandbagConfiguration> configurations = getConfigurations(handbag);
        configurations.set(slot, configuration);
        writeConfigurations(handbag, configurations);
    }

    private static void writeConfigurations(ItemStack handbag, List<HandbagConfiguration> configurations) {
        NBTTagList list = new NBTTagList();
        for (HandbagConfiguration configuration : configurations) {
            list.func_74742_a(configuration.writeToNBT());
        }
        getTag(handbag).func_74782_a(CONFIGURATIONS, list);
    }

    private static NBTTagCompound getTag(ItemStack handbag) {
        if (!handbag.func_77942_o()) handbag.func_77982_d(new NBTTagCompound());
        return handbag.func_77978_p();
    }
}
