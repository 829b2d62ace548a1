/*
 * Mixes into BlockBuildEntity so that each build entity carries an item stack as well as its
 * block. The stack is kept in two places: a synced data-manager entry (ralrora$output), which the
 * renderer mixin reads, and a compound under BuildingGadgetsTarget.NBT_TARGET in the entity's
 * extra data, which readEntityFromNBT reads. The gadget mixins write both places when they spawn
 * the entity. In setDespawning, the second spawned entity receives both copies. Just before the
 * neighborChanged call, HandbagOutputs.applyTile gets the world, setPos and the stack read from
 * the extra-data tag.
 */
package com.ralrora.mixin.buildinggadgets;

import com.ralrora.integration.BuildingGadgetsEntity;
import com.ralrora.integration.BuildingGadgetsTarget;
import com.ralrora.storage.HandbagOutputs;
import com.direwolf20.buildinggadgets.common.entities.BlockBuildEntity;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BlockBuildEntity.class, remap = false)
public abstract class MixinBlockBuildEntity implements BuildingGadgetsEntity {

    /**
     * Static data-manager key created against BlockBuildEntity with the
     * DataSerializers.field_192734_n serializer, so the synced value is a whole NBTTagCompound and
     * not an ItemStack.
     */
    @Unique
    private static final DataParameter<NBTTagCompound> ralrora$output =
            EntityDataManager.func_187226_a(BlockBuildEntity.class, DataSerializers.field_192734_n);

    /**
     * Shadowed target-class fields; ralrora$applyTileData passes this world, together with setPos,
     * to HandbagOutputs.applyTile.
     */
    @Shadow private World world;
    @Shadow private BlockPos setPos;

    /**
     * Runs when entityInit returns and puts the key in each entity's data manager with an empty
     * NBTTagCompound, so the get and set calls below always find an entry.
     */
    @Inject(method = "entityInit", at = @At("RETURN"), remap = true)
    private void ralrora$registerOutput(CallbackInfo callback) {
        ((Entity) (Object) this).func_184212_Q().func_187214_a(ralrora$output, new NBTTagCompound());
    }

    /**
     * The synced value is rebuilt from the target tag in the entity's extra data
     * after a load, so a reloaded entity keeps its output.
     */
    @Inject(method = "readEntityFromNBT", at = @At("RETURN"), remap = true)
    private void ralrora$restoreOutput(NBTTagCompound compound, CallbackInfo callback) {
        Entity entity = (Entity) (Object) this;
        // Only a present NBT_TARGET key refills the synced entry; without it, the empty compound
        // from entityInit stays in place.
        if (entity.getEntityData().func_74764_b(BuildingGadgetsTarget.NBT_TARGET)) {
            ralrora$setOutput(new ItemStack(entity.getEntityData().func_74775_l(BuildingGadgetsTarget.NBT_TARGET)));
        }
    }

    @Override
    public ItemStack ralrora$getOutput() {
        // Builds a new ItemStack from the synced compound on every call, so the renderer mixin
        // gets a fresh stack on each render pass.
        return new ItemStack(((Entity) (Object) this).func_184212_Q().func_187225_a(ralrora$output));
    }

    /**
     * Writes the stack through func_77955_b into a new compound and stores that compound; the
     * passed ItemStack object itself is not kept.
     */
    @Override
    public void ralrora$setOutput(ItemStack output) {
        ((Entity) (Object) this).func_184212_Q().func_187227_b(ralrora$output, output.func_77955_b(new NBTTagCompound()));
    }

    /**
     * Wraps only the second spawnEntity call in setDespawning (ordinal 1, counting from zero); the
     * first call is left alone.
     */
    @Redirect(
        method = "setDespawning",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;spawnEntity(Lnet/minecraft/entity/Entity;)Z",
            ordinal = 1, remap = true)
    )
    private boolean ralrora$transferTileData(World world, Entity next) {
        Entity current = (Entity) (Object) this;
        // When this entity has a target tag, the next entity gets a func_74737_b copy of the tag
        // plus the synced stack; the cast to BuildingGadgetsEntity depends on next being a
        // BlockBuildEntity, the class this mixin adds the interface to.
        if (current.getEntityData().func_74764_b(BuildingGadgetsTarget.NBT_TARGET)) {
            next.getEntityData().func_74782_a(BuildingGadgetsTarget.NBT_TARGET,
                current.getEntityData().func_74781_a(BuildingGadgetsTarget.NBT_TARGET).func_74737_b());
            ((BuildingGadgetsEntity) next).ralrora$setOutput(
                    new ItemStack(current.getEntityData().func_74775_l(BuildingGadgetsTarget.NBT_TARGET)));
        }
        // The spawn happens whether or not the tag was copied, and its result goes back to
        // setDespawning in place of the redirected call's result.
        return world.func_72838_d(next);
    }

    /**
     * Injected before the neighborChanged call in setDespawning, so the tile output is applied
     * every time that call is reached.
     */
    @Inject(
        method = "setDespawning",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/block/Block;neighborChanged(Lnet/minecraft/block/state/IBlockState;Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/Block;Lnet/minecraft/util/math/BlockPos;)V",
            remap = true)
    )
    private void ralrora$applyTileData(CallbackInfo callback) {
        Entity entity = (Entity) (Object) this;
        // The stack comes from the extra-data tag, not from the synced entry, and no key check is
        // made before it is read.
        ItemStack output = new ItemStack(entity.getEntityData().func_74775_l(BuildingGadgetsTarget.NBT_TARGET));
        HandbagOutputs.applyTile(world, setPos, output);
    }
}
