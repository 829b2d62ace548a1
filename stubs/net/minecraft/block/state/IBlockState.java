// Stand-in for Minecraft 1.12.2's IBlockState (with IBlockProperties/IBlockBehaviors folded in): a block with
// property values; the behaviour calls go to the block, as the game's state implementation does.
package net.minecraft.block.state;

import java.util.Collection;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public interface IBlockState {
    Collection<IProperty<?>> func_177227_a(); // getPropertyKeys

    <T extends Comparable<T>> T func_177229_b(IProperty<T> property); // getValue

    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value); // withProperty

    Map<IProperty<?>, Comparable<?>> func_177228_b(); // getProperties

    Block func_177230_c(); // getBlock

    default Material func_185904_a() { // getMaterial
        return func_177230_c().func_149688_o(this);
    }

    default IBlockState func_185899_b(IBlockAccess world, BlockPos pos) { // getActualState
        return func_177230_c().func_176221_a(this, world, pos);
    }

    default boolean func_185914_p() { // isOpaqueCube
        return func_177230_c().func_149662_c(this);
    }

    default boolean func_185917_h() { // isFullCube
        return func_177230_c().func_149686_d(this);
    }

    default int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side) { // getStrongPower
        return func_177230_c().func_176211_b(this, world, pos, side);
    }

    default AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { // getBoundingBox
        return func_177230_c().func_185496_a(this, world, pos);
    }

    default AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) { // getCollisionBoundingBox
        return func_177230_c().func_180646_a(this, world, pos);
    }

    default RayTraceResult func_185910_a(World world, BlockPos pos, Vec3d start, Vec3d end) { // collisionRayTrace
        return func_177230_c().func_180636_a(this, world, pos, start, end);
    }

    default void func_189546_a(World world, BlockPos pos, Block from, BlockPos fromPos) { // neighborChanged
        func_177230_c().func_189540_a(this, world, pos, from, fromPos);
    }

    default EnumBlockRenderType func_185901_i() { // getRenderType
        return func_177230_c().func_149645_b(this);
    }

    default boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) {
        return func_177230_c().isSideSolid(this, world, pos, side);
    }
}
