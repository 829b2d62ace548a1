/*
 * Lets the wand pick a block by its configured handbag output before the worker's own selection
 * runs. At the head of getProperItemStack it derives the placement state and captures the output.
 * If the block is not hard-blacklisted, the player has a configuration for that output and holds
 * at least one, the method returns a triplet that uses the state to both look and place. Otherwise
 * it returns without cancelling, so later injections such as the offhand selection still run.
 */
package com.ralrora.mixin.bbw;

import com.ralrora.storage.HandbagOutputSupply;
import com.ralrora.storage.HandbagOutputs;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import portablejim.bbw.BetterBuildersWandsMod;
import portablejim.bbw.basics.Point3d;
import portablejim.bbw.basics.ReplacementTriplet;
import portablejim.bbw.core.WandWorker;
import portablejim.bbw.shims.IPlayerShim;
import portablejim.bbw.shims.IWorldShim;

@Mixin(value = WandWorker.class, remap = false)
public abstract class MixinWandWorker
{
    @Inject(method = "getProperItemStack", at = @At("HEAD"), cancellable = true)
    private void ralrora$selectConfiguredBlock(
            IWorldShim worldShim,
            IPlayerShim playerShim,
            Point3d point,
            float xRay,
            float yRay,
            float zRay,
            CallbackInfoReturnable<ReplacementTriplet> callback)
    {
        IBlockState state = HandbagOutputs.getPlacementState(worldShim.getWorld(), point.toBlockPos());
        // The key joins the state's registry name and the metadata at the point, e.g.
        // registryName/3, the format the blacklist set is checked with.
        String nameId = String.format(
                "%s/%s",
                state.func_177230_c().getRegistryName(),
                worldShim.getMetadata(point));

        // Respect the wand's hard blacklist ("registryName/meta")
        if (BetterBuildersWandsMod.instance.configValues.HARD_BLACKLIST_SET.contains(nameId))
        {
            return;
        }

        ItemStack output = HandbagOutputs.capture(worldShim.getWorld(), point.toBlockPos(), playerShim.getPlayer());
        // Both a configuration and a positive count are needed; when the shim is BasicPlayerShim,
        // its patched countItems includes handbag outputs in that count.
        if (!HandbagOutputSupply.hasConfiguration(playerShim.getPlayer(), output)
                || playerShim.countItems(output) <= 0)
        {
            return;
        }

        callback.setReturnValue(new ReplacementTriplet(state, output, state));
    }
}
