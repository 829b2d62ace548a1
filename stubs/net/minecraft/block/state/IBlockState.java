// Stand-in for Minecraft 1.12.2's IBlockState (with IBlockProperties/IBlockBehaviors).
package net.minecraft.block.state;

import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

/**
 * Declares only a few of the game's state queries; light, hardness, face shape and many others are
 * absent, and each default here forwards straight to the block.
 */
public interface IBlockState {
    Collection<IProperty<?>> func_177227_a(); // getPropertyKeys
    <T extends Comparable<T>> T func_177229_b(IProperty<T> property); // getValue
    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value); // withProperty
    Map<IProperty<?>, Comparable<?>> func_177228_b(); // getProperties
    Block func_177230_c(); // getBlock
    default Material func_185904_a() { return func_177230_c().func_149688_o(this); } // getMaterial
    default IBlockState func_185899_b(IBlockAccess world, BlockPos pos) { return func_177230_c().func_176221_a(this, world, pos); } // getActualState
    default boolean func_185914_p() { return func_177230_c().func_149662_c(this); } // isOpaqueCube
    default boolean func_185917_h() { return func_177230_c().func_149686_d(this); } // isFullCube
    default int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side) { return func_177230_c().func_176211_b(this, world, pos, side); } // getStrongPower
    default AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { return func_177230_c().func_185496_a(this, world, pos); } // getBoundingBox
    default AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) { return func_177230_c().func_180646_a(this, world, pos); } // getCollisionBoundingBox

    default RayTraceResult func_185910_a(World world, BlockPos pos, Vec3d start, Vec3d end) { // collisionRayTrace
        return func_177230_c().func_180636_a(this, world, pos, start, end);
    }

    default void func_189546_a(World world, BlockPos pos, Block from, BlockPos fromPos) { // neighborChanged
        func_177230_c().func_189540_a(this, world, pos, from, fromPos);
    }

    default EnumBlockRenderType func_185901_i() { return func_177230_c().func_149645_b(this); } // getRenderType
    default boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) { return func_177230_c().isSideSolid(this, world, pos, side); }
}
