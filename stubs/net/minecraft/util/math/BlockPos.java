// Stand-in for Minecraft 1.12.2's BlockPos.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0); // ORIGIN

    private static final int X_BITS = 26, Z_BITS = 26, Y_BITS = 64 - X_BITS - Z_BITS;
    private static final int Y_SHIFT = Z_BITS, X_SHIFT = Y_SHIFT + Y_BITS;
    private static final long X_MASK = (1L << X_BITS) - 1L, Y_MASK = (1L << Y_BITS) - 1L, Z_MASK = (1L << Z_BITS) - 1L;

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super(x, y, z); }
    /**
     * Always builds a new BlockPos, even for a zero offset, where Minecraft's returns this; the
     * result is equal either way, but identity differs.
     */
    public BlockPos func_177982_a(int x, int y, int z) { return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z); } // add
    public BlockPos func_177971_a(Vec3i v) { return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); } // add
    public BlockPos func_177972_a(EnumFacing facing) { return func_177967_a(facing, 1); } // offset

    public BlockPos func_177967_a(EnumFacing facing, int n) { // offset
        return n == 0 ? this : func_177982_a(facing.func_82601_c() * n, facing.func_96559_d() * n, facing.func_82599_e() * n);
    }

    public BlockPos func_185334_h() { return this; } // toImmutable

    public long func_177986_g() { // toLong
        return ((long) func_177958_n() & X_MASK) << X_SHIFT | ((long) func_177956_o() & Y_MASK) << Y_SHIFT | ((long) func_177952_p() & Z_MASK);
    }

    public static BlockPos func_177969_a(long packed) { // fromLong
        int x = (int) (packed << (64 - X_SHIFT - X_BITS) >> (64 - X_BITS));
        int y = (int) (packed << (64 - Y_SHIFT - Y_BITS) >> (64 - Y_BITS));
        int z = (int) (packed << (64 - Z_BITS) >> (64 - Z_BITS));
        return new BlockPos(x, y, z);
    }
}
