// Stand-in for Minecraft 1.12.2's IBlockAccess.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

/**
 * Read access to a world by block position: block state, tile entity, air check, light, biome,
 * strong redstone power, world type and side solidity.
 */
public interface IBlockAccess {
    TileEntity func_175625_s(BlockPos pos); // getTileEntity
    int func_175626_b(BlockPos pos, int lightValue); // getCombinedLight
    IBlockState func_180495_p(BlockPos pos); // getBlockState
    boolean func_175623_d(BlockPos pos); // isAirBlock
    Biome func_180494_b(BlockPos pos); // getBiome
    int func_175627_a(BlockPos pos, EnumFacing direction); // getStrongPower
    WorldType func_175624_G(); // getWorldType
    boolean isSideSolid(BlockPos pos, EnumFacing side, boolean defaultValue);
}
