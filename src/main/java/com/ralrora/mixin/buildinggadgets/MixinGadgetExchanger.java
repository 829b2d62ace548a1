/*
 * Applies the gadget's target stack to GadgetExchanger. exchangeBlock is refused when the player
 * holds none of the stack, and exchange keeps the given block state. In exchangeBlock, the
 * silk-touch drop and pick-block lookups return the stack, construction paste counts as zero, and
 * the spawned build entity is tagged with the stack. Each hook reads the stack through
 * BuildingGadgetsTarget.get; when func_190926_b is true for it, the hook runs the original call,
 * so an exchanger without a target works as before.
 */
package com.ralrora.mixin.buildinggadgets;

import com.ralrora.integration.BuildingGadgetsEntity;
import com.ralrora.integration.BuildingGadgetsTarget;
import com.direwolf20.buildinggadgets.common.entities.BlockBuildEntity;
import com.direwolf20.buildinggadgets.common.items.gadgets.GadgetExchanger;
import com.direwolf20.buildinggadgets.common.tools.InventoryManipulation;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = GadgetExchanger.class, remap = false)
public abstract class MixinGadgetExchanger {

    @Inject(method = "exchangeBlock", at = @At("HEAD"), cancellable = true)
    private void ralrora$requireConfiguredOutput(World world, EntityPlayer player, BlockPos pos,
            IBlockState state, CallbackInfoReturnable<Boolean> callback) {
        ItemStack output = BuildingGadgetsTarget.get(GadgetExchanger.getGadget(player));
        // When countItem reports 0 or less for the target stack, exchangeBlock returns false
        // before any of its body runs.
        if (!output.func_190926_b() && InventoryManipulation.countItem(output, player, world) <= 0) {
            callback.setReturnValue(false);
        }
    }

    @Redirect(
        method = "exchange",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/block/state/IBlockState;getActualState(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/util/math/BlockPos;)Lnet/minecraft/block/state/IBlockState;",
            remap = true)
    )
    private IBlockState ralrora$retainConfiguredState(IBlockState state, IBlockAccess world, BlockPos pos,
            EntityPlayer player, ItemStack gadget) {
        // Same rule as in MixinGadgetBuilding: without a target, the actual state is looked up;
        // with one, the given state is used unchanged.
        return BuildingGadgetsTarget.get(gadget).func_190926_b() ? state.func_185899_b(world, pos) : state;
    }

    @Redirect(
        method = "exchangeBlock",
        at = @At(value = "INVOKE",
            target = "Lcom/direwolf20/buildinggadgets/common/tools/InventoryManipulation;getSilkTouchDrop(Lnet/minecraft/block/state/IBlockState;)Lnet/minecraft/item/ItemStack;")
    )
    private ItemStack ralrora$getConfiguredDrop(IBlockState state, World world, EntityPlayer player,
            BlockPos pos, IBlockState addBlock) {
        ItemStack output = BuildingGadgetsTarget.get(GadgetExchanger.getGadget(player));
        // With a target, exchangeBlock gets the target stack where it would have received the
        // block's silk-touch drop.
        return output.func_190926_b() ? InventoryManipulation.getSilkTouchDrop(state) : output;
    }

    @Redirect(
        method = "exchangeBlock",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/block/Block;getPickBlock(Lnet/minecraft/block/state/IBlockState;Lnet/minecraft/util/math/RayTraceResult;Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/entity/player/EntityPlayer;)Lnet/minecraft/item/ItemStack;",
            remap = false)
    )
    private ItemStack ralrora$getConfiguredPick(Block block, IBlockState state, RayTraceResult target,
            World world, BlockPos pos, EntityPlayer player) {
        ItemStack output = BuildingGadgetsTarget.get(GadgetExchanger.getGadget(player));
        // This target is declared with remap = false, so getPickBlock is matched by its name as
        // written. With a target stack, getPickBlock is not called at all.
        return output.func_190926_b() ? block.getPickBlock(state, target, world, pos, player) : output;
    }

    @Redirect(
        method = "exchangeBlock",
        at = @At(value = "INVOKE", target = "Lcom/direwolf20/buildinggadgets/common/tools/InventoryManipulation;countPaste(Lnet/minecraft/entity/player/EntityPlayer;)I")
    )
    private int ralrora$countPaste(EntityPlayer player) {
        // While a target is set, the player's construction paste counts as 0 for the exchange,
        // however much they hold.
        return BuildingGadgetsTarget.get(GadgetExchanger.getGadget(player)).func_190926_b()
            ? InventoryManipulation.countPaste(player) : 0;
    }

    @Redirect(
        method = "exchangeBlock",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;spawnEntity(Lnet/minecraft/entity/Entity;)Z",
            remap = true)
    )
    private boolean ralrora$retainTileData(World world, Entity entity, World placementWorld,
            EntityPlayer player, BlockPos pos, IBlockState state) {
        // Same tagging as in MixinGadgetBuilding; the gadget is found from the player because
        // exchangeBlock's arguments do not include it.
        ItemStack output = BuildingGadgetsTarget.get(GadgetExchanger.getGadget(player));
        if (!output.func_190926_b() && entity instanceof BlockBuildEntity
                && !((BlockBuildEntity) entity).getUsingConstructionPaste()) {
            entity.getEntityData().func_74782_a(BuildingGadgetsTarget.NBT_TARGET, output.func_77955_b(new NBTTagCompound()));
            ((BuildingGadgetsEntity) entity).ralrora$setOutput(output);
        }
        return world.func_72838_d(entity);
    }
}
