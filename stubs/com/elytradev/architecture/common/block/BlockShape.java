// Stand-in for ArchitectureCraft's BlockShape: the block of every shape; its tile says which shape in which
// material, and its pick result is that shape's item.
package com.elytradev.architecture.common.block;

import com.elytradev.architecture.common.tile.TileShape;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class BlockShape extends Block implements ITileEntityProvider {
    public BlockShape() {
        super(Material.field_151576_e);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) { // createNewTileEntity
        return new TileShape();
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        TileShape tile = TileShape.get(world, pos);
        if (tile == null || !tile.hasShape() || !tile.hasBaseBlockState()) {
            return ItemStack.field_190927_a;
        }
        IBlockState base = tile.getBaseBlockState();
        return tile.getShape().kind.newStack(tile.getShape(), base.func_177230_c(), base.func_177230_c().func_176201_c(base), 1);
    }
}
