/*
 * Makes GadgetBuilding build with the gadget's target stack, taken from BuildingGadgetsTarget.get.
 * With a target, placeBlock is refused when the player holds none of the stack. build keeps the
 * given block state instead of the actual state. Each BlockBuildEntity spawned in placeBlock gets
 * the stack in its extra-data tag and its synced output. MixinBlockBuildEntity later reads those
 * two copies to restore the stack, render it and apply tile data.
 */
package com.ralrora.mixin.buildinggadgets;

import com.ralrora.integration.BuildingGadgetsEntity;
import com.ralrora.integration.BuildingGadgetsTarget;
import com.direwolf20.buildinggadgets.common.entities.BlockBuildEntity;
import com.direwolf20.buildinggadgets.common.items.gadgets.GadgetBuilding;
import com.direwolf20.buildinggadgets.common.tools.InventoryManipulation;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = GadgetBuilding.class, remap = false)
public abstract class MixinGadgetBuilding {

    @Inject(method = "placeBlock", at = @At("HEAD"), cancellable = true)
    private void ralrora$requireConfiguredOutput(World world, EntityPlayer player, BlockPos pos,
            IBlockState state, CallbackInfoReturnable<Boolean> callback) {
        ItemStack output = BuildingGadgetsTarget.get(GadgetBuilding.getGadget(player));
        // Example: for a target stack the player holds 0 of, countItem returns 0 and placeBlock
        // returns false before any of its own body runs. When func_190926_b is true for the stack,
        // placeBlock runs unchanged.
        if (!output.func_190926_b() && InventoryManipulation.countItem(output, player, world) <= 0) {
            callback.setReturnValue(false);
        }
    }

    @Redirect(
        method = "build",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/block/state/IBlockState;getActualState(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/util/math/BlockPos;)Lnet/minecraft/block/state/IBlockState;",
            remap = true)
    )
    private IBlockState ralrora$retainConfiguredState(IBlockState state, IBlockAccess world, BlockPos pos,
            EntityPlayer player, ItemStack gadget) {
        // Without a target, the original getActualState lookup runs; with one, the state passed in
        // is returned as is, so world context cannot change it.
        return BuildingGadgetsTarget.get(gadget).func_190926_b() ? state.func_185899_b(world, pos) : state;
    }

    @Redirect(
        method = "placeBlock",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;spawnEntity(Lnet/minecraft/entity/Entity;)Z",
            remap = true)
    )
    private boolean ralrora$retainTileData(World world, Entity entity, World placementWorld,
            EntityPlayer player, BlockPos pos, IBlockState state) {
        // The gadget is looked up again from the player because this handler only receives
        // placeBlock's arguments, and none of them is the gadget.
        ItemStack output = BuildingGadgetsTarget.get(GadgetBuilding.getGadget(player));
        // Construction-paste entities are skipped, the same case in which
        // MixinBlockBuildEntityRender does not draw a preview.
        if (!output.func_190926_b() && entity instanceof BlockBuildEntity
                && !((BlockBuildEntity) entity).getUsingConstructionPaste()) {
            // Both copies are written: readEntityFromNBT and applyTile read the extra-data tag,
            // and the renderer reads the synced value.
            entity.getEntityData().func_74782_a(BuildingGadgetsTarget.NBT_TARGET, output.func_77955_b(new NBTTagCompound()));
            ((BuildingGadgetsEntity) entity).ralrora$setOutput(output);
        }
        return world.func_72838_d(entity);
    }
}
