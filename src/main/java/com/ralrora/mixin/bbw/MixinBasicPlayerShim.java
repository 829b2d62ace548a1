/*
 * Lets the wand mod's basic player shim use handbag outputs as building material. Item comparisons
 * in countItems and useItem follow the configured-output rule. A handbag stack returned by useItem
 * is replaced with a copy of the requested item. At the end of useItem, whatever is still missing
 * is taken from the offhand handbag.
 */
package com.ralrora.mixin.bbw;

import com.ralrora.integration.BbwHandbagSupply;
import com.ralrora.item.ItemHandbag;
import com.ralrora.storage.HandbagOutputs;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

import portablejim.bbw.containers.ContainerManager;
import portablejim.bbw.shims.BasicPlayerShim;

@Mixin(value = BasicPlayerShim.class, remap = false)
public abstract class MixinBasicPlayerShim
{
    @Shadow
    private EntityPlayer player;

    @Redirect(
            method = {"countItems", "useItem"},
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/item/ItemStack;isItemEqual(Lnet/minecraft/item/ItemStack;)Z",
                    remap = true
            )
    )
    private boolean ralrora$matchConfiguredOutput(ItemStack requested, ItemStack available)
    {
        // Only the requested stack decides which rule applies, unlike the capability handler,
        // which checks both sides. Flagged requests compare through sameOutput, and every other
        // request keeps the original call on requested.
        return HandbagOutputs.requiresExactMatch(requested)
                ? HandbagOutputs.sameOutput(requested, available)
                : requested.func_77969_a(available);
    }

    // When the handbag itself was the supplying stack, report the requested item instead
    @Inject(method = "useItem", at = @At("RETURN"), cancellable = true)
    private void ralrora$returnOutputStack(ItemStack requested, CallbackInfoReturnable<ItemStack> callback)
    {
        ItemStack result = callback.getReturnValue();

        // The copy of requested replaces the handbag stack, so the caller gets the item it asked
        // for rather than the bag.
        if (result != null && result.func_77973_b() instanceof ItemHandbag)
        {
            callback.setReturnValue(requested.func_77946_l());
        }
    }

    /**
     * CAPTURE_FAILHARD binds the tail locals, including missing, the amount still unsatisfied; if
     * the local layout differs, loading fails instead of reading wrong values.
     */
    @Inject(method = "useItem", at = @At("TAIL"), cancellable = true, locals = LocalCapture.CAPTURE_FAILHARD)
    private void ralrora$useOffhand(
            ItemStack requested,
            CallbackInfoReturnable<ItemStack> callback,
            ContainerManager manager,
            Map<?, ?> containers,
            int missing)
    {
        // The result changes only when the offhand handbag covers the shortfall; otherwise
        // useItem's own result stands.
        if (BbwHandbagSupply.extractOffhand(this.player, requested, missing))
        {
            callback.setReturnValue(requested.func_77946_l());
        }
    }
}
