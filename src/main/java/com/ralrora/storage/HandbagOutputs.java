/*
 * Builds, compares, captures and applies handbag outputs for blockcraftery and architecturecraft
 * blocks, whose identity lives in a BlockEntityTag compound. getResult stamps blockcraftery
 * results with the configured material's state and stack. sameOutput and withoutTile decide
 * equality during matching. capture copies chosen tile keys from a placed block onto its
 * pick-block stack, and applyTile writes those keys back into a placed tile on the server and
 * syncs it.
 */
package com.ralrora.storage;

import com.ralrora.integration.HandbagIntegration;
import com.ralrora.network.HandbagNetwork;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

public final class HandbagOutputs {
    private static final String TILE_TAG = "BlockEntityTag";

    private HandbagOutputs() {}

    public static ItemStack getResult(HandbagConfiguration config) {
        ItemStack result = config.getResult();
        // Only BLOCKCRAFTERY configurations get a tile tag; other results are returned as given.
        if (config.getIntegration() != HandbagIntegration.BLOCKCRAFTERY) return result;

        ItemStack material = config.getMaterial();
        Block block = Block.func_149634_a(material.func_77973_b());
        IBlockState state = block.func_176203_a(material.func_77960_j());
        // The tile holds both a "state" and a "stack" entry, so getBlockcrafteryMaterial can read
        // either.
        NBTTagCompound tile = new NBTTagCompound();
        tile.func_74782_a("state", NBTUtil.func_190009_a(new NBTTagCompound(), state));
        tile.func_74782_a("stack", material.func_77955_b(new NBTTagCompound()));
        result.func_77983_a(TILE_TAG, tile);
        return result;
    }

    public static boolean matches(HandbagConfiguration config, ItemStack requested) {
        return config.isAvailable() && !requested.func_190926_b() && sameOutput(getResult(config), requested);
    }

    public static boolean sameOutput(ItemStack first, ItemStack second) {
        // Empty stacks never match, and both stacks must pass func_179545_c before any tag
        // comparison.
        if (first.func_190926_b() || second.func_190926_b() || !ItemStack.func_179545_c(first, second)) return false;

        ResourceLocation id = first.func_77973_b().getRegistryName();
        // Outside blockcraftery, stacks are compared after withoutTile, so two stacks differing
        // only in BlockEntityTag, or in an architecturecraft Disconnected key, match.
        if (id == null || !id.func_110624_b().equals("blockcraftery")) return HandbagStorage.sameMaterial(withoutTile(first), withoutTile(second));
        if (!first.func_77942_o() || !second.func_77942_o()) return false;
        if (!first.func_77978_p().func_150297_b(TILE_TAG, Constants.NBT.TAG_COMPOUND) || !second.func_77978_p().func_150297_b(TILE_TAG, Constants.NBT.TAG_COMPOUND)) return false;
        // Blockcraftery stacks match only by the material each tile tag resolves to; other tag
        // contents are ignored.
        return HandbagStorage.sameMaterial(getBlockcrafteryMaterial(first.func_77978_p().func_74775_l(TILE_TAG)), getBlockcrafteryMaterial(second.func_77978_p().func_74775_l(TILE_TAG)));
    }

    public static ItemStack withoutTile(ItemStack stack) {
        ItemStack material = stack.func_77946_l();
        material.func_190919_e(TILE_TAG);
        ResourceLocation id = material.func_77973_b().getRegistryName();
        if (id != null && id.func_110624_b().equals("architecturecraft") && material.func_77942_o())
            material.func_77978_p().func_82580_o("Disconnected");
        // A tag left empty by the removals is cleared, so such a stack compares like one that
        // never had a tag.
        if (material.func_77942_o() && material.func_77978_p().func_82582_d()) material.func_77982_d(null);
        return material;
    }

    /**
     * True only for tagged stacks from the blockcraftery or architecturecraft namespaces.
     */
    public static boolean requiresExactMatch(ItemStack output) {
        if (output.func_190926_b() || !output.func_77942_o()) return false;
        ResourceLocation id = output.func_77973_b().getRegistryName();
        return id != null && (id.func_110624_b().equals("architecturecraft") || id.func_110624_b().equals("blockcraftery"));
    }

    /**
     * For blockcraftery blocks, every boolean property named light is forced false, so lit and
     * unlit states compare alike; other blocks return the world state unchanged.
     */
    public static IBlockState getPlacementState(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        ResourceLocation id = state.func_177230_c().getRegistryName();
        if (id == null || !id.func_110624_b().equals("blockcraftery")) return state;

        for (IProperty<?> property : state.func_177227_a()) {
            if (property instanceof PropertyBool && property.func_177701_a().equals("light")) {
                @SuppressWarnings("unchecked")
                IProperty<Boolean> light = (IProperty<Boolean>) property;
                state = state.func_177226_a(light, false);
            }
        }
        return state;
    }

    /**
     * Returns empty for blocks outside the two namespaces, a missing tile, an empty pick-block
     * result, or a blockcraftery tile whose material resolves empty.
     */
    public static ItemStack capture(World world, BlockPos pos, EntityPlayer player) {
        IBlockState state = world.func_180495_p(pos);
        ResourceLocation id = state.func_177230_c().getRegistryName();
        if (id == null) return ItemStack.field_190927_a;
        boolean architecture = id.func_110624_b().equals("architecturecraft");
        boolean blockcraftery = id.func_110624_b().equals("blockcraftery");
        if (!architecture && !blockcraftery) return ItemStack.field_190927_a;

        TileEntity tile = world.func_175625_s(pos);
        if (tile == null) return ItemStack.field_190927_a;
        NBTTagCompound data = tile.func_189515_b(new NBTTagCompound());
        ItemStack result = state.func_177230_c().getPickBlock(state, new RayTraceResult(new Vec3d(pos), EnumFacing.UP, pos), world, pos, player);
        if (result.func_190926_b()) return ItemStack.field_190927_a;
        if (blockcraftery && getBlockcrafteryMaterial(data).func_190926_b()) return ItemStack.field_190927_a;

        NBTTagCompound sampleTag = new NBTTagCompound();
        // Only these keys are copied, each as its own copy; keys the tile lacks are skipped.
        String[] keys = architecture ? new String[] {"Shape", "BaseName", "BaseData", "side", "turn", "offsetX", "Disconnected", "Orient"} : new String[] {"state", "stack"};
        for (String key : keys) {
            if (data.func_74764_b(key)) sampleTag.func_74782_a(key, data.func_74781_a(key).func_74737_b());
        }
        result.func_77983_a(TILE_TAG, sampleTag);
        return result;
    }

    /**
     * Prefers the stored "stack"; if that is empty, it falls back to the block and meta value
     * derived from the stored "state".
     */
    public static ItemStack getBlockcrafteryMaterial(NBTTagCompound tile) {
        ItemStack material = new ItemStack(tile.func_74775_l("stack"));
        if (!material.func_190926_b()) return material;

        IBlockState state = NBTUtil.func_190008_d(tile.func_74775_l("state"));
        return new ItemStack(state.func_177230_c(), 1, state.func_177230_c().func_180651_a(state));
    }

    public static boolean applyTile(World world, BlockPos pos, ItemStack output) {
        // Runs only off the field_72995_K side, for exact-match outputs carrying a compound tile
        // tag.
        if (world.field_72995_K || !requiresExactMatch(output) || !output.func_77978_p().func_150297_b(TILE_TAG, Constants.NBT.TAG_COMPOUND)) return false;
        TileEntity tile = world.func_175625_s(pos);
        Block block = Block.func_149634_a(output.func_77973_b());
        // The block at pos must be the output's block, so sample data is never written into some
        // other tile.
        if (tile == null || block != world.func_180495_p(pos).func_177230_c()) return false;

        NBTTagCompound data = tile.func_189515_b(new NBTTagCompound());
        NBTTagCompound sampleTag = output.func_77978_p().func_74775_l(TILE_TAG).func_74737_b();
        // The id and coordinate keys are dropped before merging, so the tile keeps its own
        // identity and position.
        sampleTag.func_82580_o("id");
        sampleTag.func_82580_o("x");
        sampleTag.func_82580_o("y");
        sampleTag.func_82580_o("z");
        data.func_179237_a(sampleTag);
        tile.func_145839_a(data);
        tile.func_70296_d();
        world.func_184138_a(pos, world.func_180495_p(pos), world.func_180495_p(pos), 3);
        HandbagNetwork.syncPlacedTile(world, pos, tile);
        return true;
    }
}
