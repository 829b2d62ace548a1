/*
 * Makes the wand mod's capability container handler treat handbags as suppliers of configured
 * outputs. Item comparisons in countItems and useItems switch to the exact-output rule when either
 * stack requires it. For a handbag container, both methods are cancelled at their head and
 * answered from HandbagOutputSupply. Only the first handbag in the player's inventory reports or
 * gives up items, and any later handbag answers zero.
 */
package com.ralrora.mixin.bbw;

import com.ralrora.item.ItemHandbag;
import com.ralrora.storage.HandbagOutputSupply;
import com.ralrora.storage.HandbagOutputs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import portablejim.bbw.containers.handlers.HandlerCapability;

@Mixin(value = HandlerCapability.class, remap = false)
public abstract class MixinHandlerCapability
{
    @Redirect(
            method = {"countItems", "useItems"},
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/item/ItemStack;isItemEqual(Lnet/minecraft/item/ItemStack;)Z",
                    remap = true
            )
    )
    private boolean ralrora$matchConfiguredOutput(ItemStack first, ItemStack second)
    {
        // Checking both stacks means a configured output on either side switches to sameOutput.
        // For example, a plain request checked against a handbag output still uses the exact rule.
        return HandbagOutputs.requiresExactMatch(first) || HandbagOutputs.requiresExactMatch(second)
                ? HandbagOutputs.sameOutput(first, second)
                : first.func_77969_a(second);
    }

    // Only the first handbag in the inventory supplies outputs, so they are not counted twice
    @Inject(method = "countItems", at = @At("HEAD"), cancellable = true)
    private void ralrora$countOutputs(
            EntityPlayer player,
            ItemStack checkItems,
            ItemStack container,
            CallbackInfoReturnable<Integer> callback)
    {
        // Containers that are not handbags fall through to the handler's normal count.
        if (!(container.func_77973_b() instanceof ItemHandbag))
        {
            return;
        }

        int count = HandbagOutputSupply.isFirstHandbag(player, container)
                ? HandbagOutputSupply.count(player, checkItems)
                : 0;
        callback.setReturnValue(count);
    }

    @Inject(method = "useItems", at = @At("HEAD"), cancellable = true)
    private void ralrora$extractOutputs(
            EntityPlayer player,
            ItemStack usedItems,
            ItemStack container,
            int missing,
            CallbackInfoReturnable<Integer> callback)
    {
        if (!(container.func_77973_b() instanceof ItemHandbag))
        {
            return;
        }

        // Example: with missing 10, if the first handbag extracts 4, 6 is returned; a later
        // handbag extracts nothing and returns all 10.
        int used = HandbagOutputSupply.isFirstHandbag(player, container)
                ? HandbagOutputSupply.extract(player, usedItems, missing)
                : 0;
        // useItems returns what is still missing.
        callback.setReturnValue(missing - used);
    }
}
