/*
 * Takes over the wand's block selection when the player holds a handbag in the offhand. The
 * injection fires at the custom-mapping lookup in getProperItemStack and returns
 * ralrora$selectBlock's answer in place of the method's own. Selection tries, in order, a custom
 * mapping the player has items for, a slab's stack, the pick-block item, and finally the worker's
 * equivalent-stack lookup. A candidate is taken only if the player shim counts at least one
 * matching item, so what the player carries decides the choice.
 */
package com.ralrora.mixin.bbw;

import com.ralrora.item.ItemHandbag;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.common.ForgeHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import portablejim.bbw.BetterBuildersWandsMod;
import portablejim.bbw.basics.Point3d;
import portablejim.bbw.basics.ReplacementTriplet;
import portablejim.bbw.core.WandWorker;
import portablejim.bbw.core.conversion.CustomMapping;
import portablejim.bbw.shims.IPlayerShim;
import portablejim.bbw.shims.IWorldShim;

@Mixin(value = WandWorker.class, remap = false, priority = 900)
public abstract class MixinFixWandSelection
{
    /**
     * Exposes WandWorker's own lookup for the final fallback in ralrora$selectBlock.
     */
    @Invoker("getEquivalentItemStack")
    public abstract ReplacementTriplet ralrora$getEquivalentItemStack(Point3d point);

    // With a handbag in the offhand, take over block selection before custom mappings are consulted
    @Inject(
            method = "getProperItemStack",
            at = @At(
                    value = "INVOKE",
                    target = "Lportablejim/bbw/core/conversion/CustomMappingManager;getMappings(Lnet/minecraft/block/Block;I)Ljava/util/ArrayList;"
            ),
            cancellable = true
    )
    private void ralrora$selectWithOffhandHandbag(
            IWorldShim worldShim,
            IPlayerShim playerShim,
            Point3d point,
            float xRay,
            float yRay,
            float zRay,
            CallbackInfoReturnable<ReplacementTriplet> callback)
    {
        // Without a handbag in the offhand, an empty offhand included, getProperItemStack
        // continues with its own mapping logic.
        if (!(playerShim.getPlayer().func_184592_cb().func_77973_b() instanceof ItemHandbag))
        {
            return;
        }

        // Setting the value cancels the method here, even when the selection is null.
        callback.setReturnValue(ralrora$selectBlock(worldShim, playerShim, point, xRay, yRay, zRay));
    }

    @Unique
    private ReplacementTriplet ralrora$selectBlock(
            IWorldShim worldShim,
            IPlayerShim playerShim,
            Point3d point,
            float xRay,
            float yRay,
            float zRay)
    {
        Block block = worldShim.getBlock(point);
        IBlockState state = worldShim.getWorld().func_180495_p(point.toBlockPos());
        int metadata = worldShim.getMetadata(point);

        // The first mapping whose items the player holds wins; look and place states come from
        // separate block and meta values, so the wand can match one state and place another.
        for (CustomMapping mapping : BetterBuildersWandsMod.instance.mappingManager.getMappings(block, metadata))
        {
            if (playerShim.countItems(mapping.getItems()) > 0)
            {
                IBlockState look = mapping.getLookBlock().func_176203_a(mapping.getMeta());
                IBlockState place = mapping.getPlaceBlock().func_176203_a(mapping.getPlaceMeta());
                return new ReplacementTriplet(look, mapping.getItems(), place);
            }
        }

        // For slabs the candidate stack takes its item, count and meta from block methods given
        // the world shim's random source; if the player holds it, the same state is used to look
        // and to place.
        if (state.func_177230_c() instanceof BlockSlab)
        {
            Item item = state.func_177230_c().func_180660_a(state, worldShim.rand(), 0);
            ItemStack drop = new ItemStack(item, state.func_177230_c().func_149745_a(worldShim.rand()),
                    state.func_177230_c().func_180651_a(state));
            if (playerShim.countItems(drop) > 0)
            {
                return new ReplacementTriplet(state, drop, state);
            }
        }

        RayTraceResult rayTraceResult = ForgeHooks.rayTraceEyes(playerShim.getPlayer(), playerShim.getReachDistance());
        // Without a ray hit there is no pick-block context, so selection ends with null and skips
        // the worker fallback.
        if (rayTraceResult == null)
        {
            return null;
        }

        ItemStack pickBlock = block.getPickBlock(state, rayTraceResult, worldShim.getWorld(),
                point.toBlockPos(), playerShim.getPlayer());
        if (playerShim.countItems(pickBlock) > 0)
        {
            // A held pick-block item that is not a block item cannot be placed, so null is
            // returned rather than the fallback.
            if (!(pickBlock.func_77973_b() instanceof ItemBlock))
            {
                return null;
            }

            Block pickItemBlock = ((ItemBlock) pickBlock.func_77973_b()).func_179223_d();
            EnumFacing face = playerShim.getPlayer().func_174811_aO();
            // The placement state uses the hit offsets, the looked-at block's metadata and the
            // player's facing, and is computed as if placed with the main hand.
            IBlockState place = pickItemBlock.getStateForPlacement(worldShim.getWorld(),
                    point.toBlockPos(), face, xRay, yRay, zRay, metadata, playerShim.getPlayer(), EnumHand.MAIN_HAND);
            return new ReplacementTriplet(state, pickBlock, place);
        }

        // Reached only when no earlier candidate was held; the invoker calls WandWorker's own
        // lookup.
        return ralrora$getEquivalentItemStack(point);
    }
}
