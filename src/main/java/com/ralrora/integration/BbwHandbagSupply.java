/*
 * Takes an exact amount of the requested item from the handbag in the offhand. This happens only
 * when that handbag counts as the player's first handbag and the available total covers the
 * amount.
 */
package com.ralrora.integration;

import com.ralrora.item.ItemHandbag;
import com.ralrora.storage.HandbagOutputSupply;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public final class BbwHandbagSupply
{
    private BbwHandbagSupply()
    {
    }

    public static boolean extractOffhand(
            EntityPlayer player,
            ItemStack requested,
            int amount)
    {
        // Zero or negative amounts report failure instead of a trivial success.
        if (amount <= 0)
        {
            return false;
        }

        ItemStack offhand = player.func_184592_cb();

        if (!(offhand.func_77973_b() instanceof ItemHandbag)
                || !HandbagOutputSupply.isFirstHandbag(player, offhand))
        {
            return false;
        }

        // Checking the total first avoids starting an extraction that is known to fall short.
        if (HandbagOutputSupply.count(player, requested) < amount)
        {
            return false;
        }

        // True only when extract reports the full amount taken.
        return HandbagOutputSupply.extract(player, requested, amount) == amount;
    }
}
