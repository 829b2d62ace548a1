// Stand-in for Minecraft 1.12.2's BlockColors: no stood-in block is tinted (-1).
package net.minecraft.client.renderer.color;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockColors {
    public int func_186724_a(IBlockState state, IBlockAccess world, BlockPos pos, int tintIndex) { return -1; } // colorMultiplier
}
