/*
 * Extends GadgetCopyPaste so that a copied region stores per-position output stacks and a paste
 * builds with them. During findBlocks, BuildingGadgetsCopy.capture decides for each position
 * whether it has an output. Such positions report no tile entity, record
 * HandbagOutputs.getPlacementState and keep their unadjusted state. captureOutputs then adds the
 * outputs to the map before WorldSave stores it, and rotations and mirrors pass the map through
 * BuildingGadgetsCopy.transform before it is saved again. In placeBlock,
 * BuildingGadgetsCopy.getOutput finds each position's output, which then replaces the looked-up
 * item, the counted and charged item and the build entity's tag, while construction paste counts
 * as zero.
 */
package com.ralrora.mixin.buildinggadgets;

import com.ralrora.integration.BuildingGadgetsCopy;
import com.ralrora.integration.BuildingGadgetsEntity;
import com.ralrora.integration.BuildingGadgetsTarget;
import com.ralrora.storage.HandbagOutputs;
import com.direwolf20.buildinggadgets.common.entities.BlockBuildEntity;
import com.direwolf20.buildinggadgets.common.items.gadgets.GadgetCopyPaste;
import com.direwolf20.buildinggadgets.common.network.PacketRotateMirror;
import com.direwolf20.buildinggadgets.common.tools.InventoryManipulation;
import com.direwolf20.buildinggadgets.common.tools.UniqueItem;
import com.direwolf20.buildinggadgets.common.tools.WorldSave;

import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = GadgetCopyPaste.class, remap = false)
public abstract class MixinGadgetCopyPaste {

    @Redirect(
        method = "findBlocks",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;getTileEntity(Lnet/minecraft/util/math/BlockPos;)Lnet/minecraft/tileentity/TileEntity;",
            ordinal = 0, remap = true)
    )
    private static TileEntity ralrora$includeConfiguredBlock(World world, BlockPos pos, World mutableWorld,
            BlockPos mutablePos, BlockPos start, ItemStack gadget, EntityPlayer player, GadgetCopyPaste mode) {
        // Static because findBlocks is static. Only the first getTileEntity call (ordinal 0) is
        // redirected: a captured position returns null so findBlocks sees no tile entity there,
        // and any other position gets the real lookup.
        return BuildingGadgetsCopy.capture(world, pos, player).func_190926_b() ? world.func_175625_s(pos) : null;
    }

    @Redirect(
        method = "findBlocks",
        at = @At(value = "INVOKE",
            target = "Lcom/direwolf20/buildinggadgets/common/tools/InventoryManipulation;getSpecificStates(Lnet/minecraft/block/state/IBlockState;Lnet/minecraft/world/World;Lnet/minecraft/entity/player/EntityPlayer;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/item/ItemStack;)Lnet/minecraft/block/state/IBlockState;")
    )
    private static IBlockState ralrora$copyConfiguredState(IBlockState state, World world, EntityPlayer player,
            BlockPos pos, ItemStack gadget) {
        // For a captured position, the recorded state comes from HandbagOutputs.getPlacementState
        // instead of the player-specific state that getSpecificStates gives.
        return BuildingGadgetsCopy.capture(world, pos, player).func_190926_b()
            ? InventoryManipulation.getSpecificStates(state, world, player, pos, gadget)
            : HandbagOutputs.getPlacementState(world, pos);
    }

    @Redirect(
        method = "findBlocks",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/block/state/IBlockState;getActualState(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/util/math/BlockPos;)Lnet/minecraft/block/state/IBlockState;",
            remap = true)
    )
    private static IBlockState ralrora$retainConfiguredState(IBlockState state, IBlockAccess access, BlockPos pos,
            World mutableWorld, BlockPos mutablePos, BlockPos start, ItemStack gadget, EntityPlayer player,
            GadgetCopyPaste mode) {
        // Uses mutableWorld, a findBlocks argument, because the redirected call only supplies an
        // IBlockAccess. Each redirect calls capture separately, so the decisions for one position
        // agree only while capture gives the same answer on every call.
        return BuildingGadgetsCopy.capture(mutableWorld, pos, player).func_190926_b() ? state.func_185899_b(access, pos) : state;
    }

    @Redirect(
        method = "findBlocks",
        at = @At(value = "INVOKE", target = "Lcom/direwolf20/buildinggadgets/common/tools/WorldSave;addToMap(Ljava/lang/String;Lnet/minecraft/nbt/NBTTagCompound;)V")
    )
    private static void ralrora$saveOutputs(WorldSave worldSave, String uuid, NBTTagCompound map,
            World world, BlockPos start, BlockPos end, ItemStack gadget, EntityPlayer player, GadgetCopyPaste mode) {
        // captureOutputs writes into the map before addToMap stores it, so the outputs are saved
        // under the same uuid as the copied blocks.
        BuildingGadgetsCopy.captureOutputs(map, world, start, player);
        worldSave.addToMap(uuid, map);
    }

    @Redirect(
        method = "rotateOrMirrorBlocks",
        at = @At(value = "INVOKE", target = "Lcom/direwolf20/buildinggadgets/common/tools/WorldSave;addToMap(Ljava/lang/String;Lnet/minecraft/nbt/NBTTagCompound;)V")
    )
    private static void ralrora$transformOutputs(WorldSave worldSave, String uuid, NBTTagCompound map,
            ItemStack gadget, EntityPlayer player, PacketRotateMirror.Operation operation) {
        // transform changes the map before it is stored, so the saved outputs follow the rotation
        // or mirror named by operation.
        BuildingGadgetsCopy.transform(map, player, operation);
        worldSave.addToMap(uuid, map);
    }

    @Redirect(
        method = "placeBlock",
        at = @At(value = "INVOKE", target = "Ljava/util/Map;get(Ljava/lang/Object;)Ljava/lang/Object;")
    )
    private Object ralrora$getOutputItem(Map<IBlockState, UniqueItem> stacks, Object state, World world,
            BlockPos pos, EntityPlayer player, IBlockState mapState, Map<IBlockState, UniqueItem> mappedStacks) {
        // For a position with an output, a UniqueItem built from func_77973_b and func_77960_j
        // replaces the map entry for the state; for any other position, the map's own get runs.
        ItemStack output = BuildingGadgetsCopy.getOutput(world, player, pos);
        return output.func_190926_b() ? stacks.get(state) : new UniqueItem(output.func_77973_b(), output.func_77960_j());
    }

    @Redirect(
        method = "placeBlock",
        at = @At(value = "INVOKE", target = "Lcom/direwolf20/buildinggadgets/common/tools/InventoryManipulation;countItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/player/EntityPlayer;Lnet/minecraft/world/World;)I")
    )
    private int ralrora$countOutput(ItemStack original, EntityPlayer gadgetPlayer, World gadgetWorld, World world,
            BlockPos pos, EntityPlayer player, IBlockState state, Map<IBlockState, UniqueItem> stacks) {
        // Counts the output in place of the original item; for example, an output the player holds
        // 0 of gives a count of 0 for that position.
        ItemStack output = BuildingGadgetsCopy.getOutput(gadgetWorld, gadgetPlayer, pos);
        return InventoryManipulation.countItem(output.func_190926_b() ? original : output, gadgetPlayer, gadgetWorld);
    }

    @Redirect(
        method = "placeBlock",
        at = @At(value = "INVOKE", target = "Lcom/direwolf20/buildinggadgets/common/tools/InventoryManipulation;countPaste(Lnet/minecraft/entity/player/EntityPlayer;)I")
    )
    private int ralrora$countPaste(EntityPlayer playerIn, World gadgetWorld, BlockPos pos, EntityPlayer player,
            IBlockState state, Map<IBlockState, UniqueItem> stacks) {
        // A position with an output reports 0 construction paste whatever the player holds; every
        // other position gets the real count.
        return BuildingGadgetsCopy.getOutput(gadgetWorld, playerIn, pos).func_190926_b()
            ? InventoryManipulation.countPaste(playerIn) : 0;
    }

    @Redirect(
        method = "placeBlock",
        at = @At(value = "INVOKE", target = "Lcom/direwolf20/buildinggadgets/common/tools/InventoryManipulation;useItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/player/EntityPlayer;ILnet/minecraft/world/World;)Z")
    )
    private boolean ralrora$useOutput(ItemStack original, EntityPlayer gadgetPlayer, int amount, World gadgetWorld,
            World world, BlockPos pos, EntityPlayer player, IBlockState state, Map<IBlockState, UniqueItem> stacks) {
        ItemStack output = BuildingGadgetsCopy.getOutput(gadgetWorld, gadgetPlayer, pos);
        // Charges amount of the output instead of the original item; getOutput is called again
        // here instead of reusing the result from the count redirect.
        return InventoryManipulation.useItem(output.func_190926_b() ? original : output, gadgetPlayer, amount, gadgetWorld);
    }

    @Redirect(
        method = "placeBlock",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;spawnEntity(Lnet/minecraft/entity/Entity;)Z",
            remap = true)
    )
    private boolean ralrora$retainTileData(World world, Entity entity, World placementWorld, BlockPos pos,
            EntityPlayer player, IBlockState state, Map<IBlockState, UniqueItem> stacks) {
        // Same tagging as in MixinGadgetBuilding, except that the output comes per position from
        // BuildingGadgetsCopy.getOutput, so a position without an output spawns an untagged
        // entity.
        ItemStack output = BuildingGadgetsCopy.getOutput(world, player, pos);
        if (!output.func_190926_b() && entity instanceof BlockBuildEntity
                && !((BlockBuildEntity) entity).getUsingConstructionPaste()) {
            entity.getEntityData().func_74782_a(BuildingGadgetsTarget.NBT_TARGET, output.func_77955_b(new NBTTagCompound()));
            ((BuildingGadgetsEntity) entity).ralrora$setOutput(output);
        }
        return world.func_72838_d(entity);
    }
}
