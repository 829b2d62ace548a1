// Stand-in for ArchitectureCraft's BlockShape.
package com.elytradev.architecture.common.block;
import com.elytradev.architecture.common.tile.*;
import net.minecraft.block.*;
import net.minecraft.block.material.*;
import net.minecraft.block.state.*;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
public class BlockShape extends Block implements ITileEntityProvider {
    public BlockShape() { super(Material.field_151576_e); }
    @Override public TileEntity func_149915_a(World world, int meta) { return new TileShape(); } // createNewTileEntity
    @Override public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        TileShape tile = TileShape.get(world, pos);
        if (tile == null || !tile.hasShape() || !tile.hasBaseBlockState()) return ItemStack.field_190927_a;
        IBlockState base = tile.getBaseBlockState();
        return tile.getShape().kind.newStack(tile.getShape(), base.func_177230_c(), base.func_177230_c().func_176201_c(base), 1);
    }
}
