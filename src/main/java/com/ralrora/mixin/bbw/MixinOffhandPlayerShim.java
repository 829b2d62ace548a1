/*
 * Adds the offhand handbag's outputs to the total that the wand's player shim reports from
 * countItems. The change targets the first int local at the first getCount call after finalCount
 * has run, so the container count is already in it when the handbag count is added. Priority 1100
 * sets this mixin's order apart from the other mixin on the same shim.
 */
package com.ralrora.mixin.bbw;

import com.ralrora.item.ItemHandbag;
import com.ralrora.storage.HandbagOutputSupply;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Slice;

import portablejim.bbw.shims.BasicPlayerShim;

@Mixin(value = BasicPlayerShim.class, remap = false, priority = 1100)
public abstract class MixinOffhandPlayerShim
{
    @Shadow
    private EntityPlayer player;

    @ModifyVariable(
            method = "countItems",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/item/ItemStack;getCount()I",
                    ordinal = 0,
                    remap = true
            ),
            ordinal = 0,
            slice = @Slice(
                    from = @At(
                            value = "INVOKE",
                            target = "Lportablejim/bbw/containers/ContainerManager;finalCount(Ljava/util/Map;)I",
                            shift = At.Shift.AFTER
                    )
            )
    )
    private int ralrora$countOffhand(int count, ItemStack checkItems)
    {
        ItemStack offhand = this.player.func_184592_cb();

        // The offhand bag counts only if it is the first handbag, the same rule the capability
        // handler uses, so one bag is not added twice.
        if (!(offhand.func_77973_b() instanceof ItemHandbag) || !HandbagOutputSupply.isFirstHandbag(this.player, offhand))
        {
            return count;
        }

        // Add the offhand handbag's outputs, clamped to avoid int overflow
        long total = (long)count + HandbagOutputSupply.count(this.player, checkItems);
        // Example: a count of 2,147,483,000 plus 1,000 gives a long of 2,147,484,000, which is
        // clamped to Integer.MAX_VALUE.
        return (int)Math.min(Integer.MAX_VALUE, total);
    }
}
