/*
 * Presents the client world to block renderers with one position swapped for the previewed block
 * state and, when that block has one, a freshly built tile entity. Reads at that position return
 * the preview, while reads elsewhere go to the world. Light, biome and world type always come from
 * the world. Air and strong-power queries go back through this access, so they see the preview
 * too.
 */
package com.ralrora.client.render;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Block access that reports the previewed state and tile entity at one
 * position and defers to the client world everywhere else.
 */
@SideOnly(Side.CLIENT)
public final class PlacementPreviewAccess implements IBlockAccess {
    private final World world;
    private final BlockPos position;
    private final IBlockState state;
    @Nullable
    private final TileEntity tile;

    /**
     * The tile is filled by writing its defaults, merging the stack's BlockEntityTag over them,
     * then forcing x, y and z to the preview position. This is needed because the merged tag may
     * carry other coordinates, and reading the tag sets the tile's position from them.
     */
    public PlacementPreviewAccess(World world, BlockPos position, IBlockState state, ItemStack stack) {
        this.world = world;
        this.position = position;
        this.state = state;
        this.tile = state.func_177230_c().createTileEntity(world, state);
        // Blocks without a tile entity leave tile null, so getTileEntity at the position returns
        // null.
        if (tile == null) {
            return;
        }
        tile.func_145834_a(world);
        tile.func_174878_a(position);
        NBTTagCompound tag = tile.func_189515_b(new NBTTagCompound());
        NBTTagCompound supplied = stack.func_179543_a("BlockEntityTag");
        if (supplied != null) {
            tag.func_179237_a(supplied);
        }
        tag.func_74768_a("x", position.func_177958_n());
        tag.func_74768_a("y", position.func_177956_o());
        tag.func_74768_a("z", position.func_177952_p());
        tile.func_145839_a(tag);
    }

    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return position.equals(pos) ? tile : world.func_175625_s(pos);
    }

    @Override
    public int func_175626_b(BlockPos pos, int lightValue) {
        // Light is read from the world, so the preview is lit like whatever is at that spot now.
        return world.func_175626_b(pos, lightValue);
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        return position.equals(pos) ? state : world.func_180495_p(pos);
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        IBlockState occupant = func_180495_p(pos);
        return occupant.func_177230_c().isAir(occupant, this, pos);
    }

    @Override
    public Biome func_180494_b(BlockPos pos) {
        return world.func_180494_b(pos);
    }

    @Override
    public int func_175627_a(BlockPos pos, EnumFacing direction) {
        return func_180495_p(pos).func_185893_b(this, pos, direction);
    }

    @Override
    public WorldType func_175624_G() {
        return world.func_175624_G();
    }

    @Override
    public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean defaultValue) {
        return position.equals(pos) ? state.isSideSolid(this, pos, side)
                : world.isSideSolid(pos, side, defaultValue);
    }
}
