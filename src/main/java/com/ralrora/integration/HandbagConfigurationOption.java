/*
 * Holds one immutable choice: a result stack with a count of 1, the integration that offers it,
 * and how many items it yields. matches compares the integration, the item and the NBT, but not
 * the output count.
 */
package com.ralrora.integration;

import com.ralrora.storage.HandbagConfiguration;

import net.minecraft.item.ItemStack;

public final class HandbagConfigurationOption
{
    private final ItemStack result;
    private final HandbagIntegration integration;
    private final int outputCount;

    public HandbagConfigurationOption(ItemStack result, HandbagIntegration integration)
    {
        // Defaults the output count to 1.
        this(result, integration, 1);
    }

    /**
     * Counts below 1 become 1. A null result becomes the empty stack,
     * and other results are copied with count 1.
     */
    public HandbagConfigurationOption(ItemStack result, HandbagIntegration integration, int outputCount)
    {
        this.outputCount = Math.max(1, outputCount);
        this.result = result == null ? ItemStack.field_190927_a : result.func_77946_l();
        if (!this.result.func_190926_b())
        {
            this.result.func_190920_e(1);
        }
        this.integration = integration;
    }

    public ItemStack getResult()
    {
        // Returns a copy, so callers cannot change the stored stack.
        return result.func_77946_l();
    }

    public HandbagIntegration getIntegration()
    {
        return integration;
    }

    public int getOutputCount()
    {
        return outputCount;
    }

    public HandbagConfiguration createConfiguration(ItemStack material)
    {
        return new HandbagConfiguration(material, result, integration, 0, outputCount);
    }

    /**
     * A null argument gives false. Two options that differ only in outputCount still count as
     * matching.
     */
    public boolean matches(HandbagConfigurationOption other)
    {
        return other != null
            && integration == other.integration
            && ItemStack.func_179545_c(result, other.result)
            && ItemStack.func_77970_a(result, other.result);
    }
}
