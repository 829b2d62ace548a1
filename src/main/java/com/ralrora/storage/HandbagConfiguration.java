package com.ralrora.storage;

import com.ralrora.integration.ArchitectureCraftIntegration;
import com.ralrora.integration.HandbagIntegration;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.Optional;

/**
 * One configuration of a handbag: the material it takes, the output it places, the integration
 * the output comes from, and the material stored for it. Immutable; HandbagStorage writes changed
 * copies back to the handbag.
 */
public final class HandbagConfiguration {
    private final ItemStack material;
    private final ItemStack result;
    private final HandbagIntegration integration;
    /**
     * Stored material as a numerator over the material cost's denominator, so a FutureMC
     * configuration making 4 outputs per block counts quarter blocks.
     */
    private final long amount;
    /**
     * Outputs per recipe; only FutureMC recipes make more than one.
     */
    private final int outputCount;
    /**
     * False once a recipe check found the output no longer offered for the material.
     */
    private final boolean recipeAvailable;

    public HandbagConfiguration(ItemStack material, ItemStack result, HandbagIntegration integration, long amount) {
        this(material, result, integration, amount, 1);
    }

    public HandbagConfiguration(ItemStack material, ItemStack result, HandbagIntegration integration, long amount, int outputCount) {
        this(material, result, integration, amount, outputCount, true);
    }

    HandbagConfiguration(ItemStack material, ItemStack result, HandbagIntegration integration, long amount, int outputCount, boolean recipeAvailable) {
        // Both stacks are kept as single copies, so the caller's stacks can change freely.
        this.material = single(material);
        this.result = single(result);
        this.integration = integration;
        this.amount = Math.max(0L, amount);
        this.outputCount = Math.max(1, outputCount);
        this.recipeAvailable = recipeAvailable;
    }

    /**
     * A copy with count 1, which callers may change.
     */
    public ItemStack getMaterial() {
        return material.func_77946_l();
    }

    /**
     * A copy with count 1, which callers may change.
     */
    public ItemStack getResult() {
        return result.func_77946_l();
    }

    public HandbagIntegration getIntegration() {
        return integration;
    }

    /**
     * Material used per output.
     */
    public MaterialAmount getMaterialCost() {
        if (integration == HandbagIntegration.FUTUREMC) return new MaterialAmount(1L, outputCount);
        // Without ArchitectureCraft its shape data cannot be read; the configuration is then
        // unavailable anyway.
        if (integration == HandbagIntegration.ARCHITECTURECRAFT && integration.isModLoaded()) {
            return getArchitectureCraftCost(material, result);
        }
        return MaterialAmount.BLOCK;
    }

    public MaterialAmount getMaterialAmount() {
        return new MaterialAmount(amount, getMaterialCost().getDenominator());
    }

    /**
     * Outputs the stored material makes now, without drawing on any inventory.
     */
    public int getOutputCount() {
        return getMaterialAmount().getOutputCount(getMaterialCost());
    }

    public boolean isAvailable() {
        return recipeAvailable && integration.isEnabled();
    }

    int getRecipeOutputCount() {
        return outputCount;
    }

    boolean isRecipeAvailable() {
        return recipeAvailable;
    }

    /**
     * The same configuration holding stored, rounded down to the cost's denominator (unchanged
     * when the denominators are equal, as they are after inserting or consuming).
     */
    HandbagConfiguration withAmount(MaterialAmount stored) {
        return withRecipe(stored.roundDown(getMaterialCost().getDenominator()), outputCount, recipeAvailable);
    }

    /**
     * The result of a recipe check. stored must already be over the denominator of the cost that
     * outputCount gives.
     */
    HandbagConfiguration withRecipe(MaterialAmount stored, int outputCount, boolean recipeAvailable) {
        // MaterialAmount hides its numerator; whole blocks and remainder give it back.
        long numerator = (long) stored.getWholeCount() * stored.getDenominator() + stored.getRemainder();
        return new HandbagConfiguration(material, result, integration, numerator, outputCount, recipeAvailable);
    }

    NBTTagCompound writeToNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("Material", material.func_77955_b(new NBTTagCompound()));
        tag.func_74782_a("Result", result.func_77955_b(new NBTTagCompound()));
        tag.func_74778_a("Integration", integration.name());
        tag.func_74772_a("Amount", amount);
        tag.func_74768_a("OutputCount", outputCount);
        tag.func_74757_a("Available", recipeAvailable);
        return tag;
    }

    /**
     * Null when the integration is unknown, for example one written by a later version.
     */
    @Nullable
    static HandbagConfiguration readFromNBT(NBTTagCompound tag) {
        String name = tag.func_74779_i("Integration");
        for (HandbagIntegration integration : HandbagIntegration.values()) {
            if (!integration.name().equals(name)) continue;
            // A missing Available key reads as available, so only a recipe check can turn it off.
            boolean available = !tag.func_74764_b("Available") || tag.func_74767_n("Available");
            return new HandbagConfiguration(new ItemStack(tag.func_74775_l("Material")), new ItemStack(tag.func_74775_l("Result")),
                    integration, tag.func_74763_f("Amount"), tag.func_74762_e("OutputCount"), available);
        }
        return null;
    }

    private static ItemStack single(ItemStack stack) {
        ItemStack copy = stack.func_77946_l();
        if (!copy.func_190926_b()) copy.func_190920_e(1);
        return copy;
    }

    @Optional.Method(modid = "architecturecraft")
    private static MaterialAmount getArchitectureCraftCost(ItemStack material, ItemStack result) {
        return ArchitectureCraftIntegration.getMaterialCost(material, result);
    }
}
