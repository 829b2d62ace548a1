// Stand-in for Minecraft 1.12.2's EnumFacing.
package net.minecraft.util;

import java.util.Locale;

import net.minecraft.util.math.Vec3i;

public enum EnumFacing implements IStringSerializable {
    DOWN(-1, Axis.Y, new Vec3i(0, -1, 0)), UP(-1, Axis.Y, new Vec3i(0, 1, 0)), NORTH(2, Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(0, Axis.Z, new Vec3i(0, 0, 1)), WEST(1, Axis.X, new Vec3i(-1, 0, 0)), EAST(3, Axis.X, new Vec3i(1, 0, 0));

    public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST}; // HORIZONTALS

    private final int horizontalIndex;
    private final Axis axis;
    private final Vec3i directionVec;

    EnumFacing(int horizontalIndex, Axis axis, Vec3i vec) { this.horizontalIndex = horizontalIndex; this.axis = axis; directionVec = vec; }
    public int func_176736_b() { return horizontalIndex; } // getHorizontalIndex
    public EnumFacing func_176734_d() { return values()[ordinal() ^ 1]; } // getOpposite
    public Axis func_176740_k() { return axis; } // getAxis
    public Vec3i func_176730_m() { return directionVec; } // getDirectionVec
    public int func_82601_c() { return directionVec.func_177958_n(); } // getXOffset
    public int func_96559_d() { return directionVec.func_177956_o(); } // getYOffset
    public int func_82599_e() { return directionVec.func_177952_p(); } // getZOffset
    @Override public String func_176610_l() { return name().toLowerCase(Locale.ROOT); } // getName
    @Override public String toString() { return func_176610_l(); }
    public static EnumFacing func_82600_a(int index) { return values()[Math.abs(index % 6)]; } // byIndex
    public static EnumFacing func_176731_b(int horizontalIndex) { return field_176754_o[Math.abs(horizontalIndex % 4)]; } // byHorizontalIndex

    /**
     * Axis.toString gives the upper-case constant name, "X", here; Minecraft's Axis prints its
     * lower-case name, "x".
     */
    public enum Axis implements IStringSerializable {
        X, Y, Z;

        @Override public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }
    }
}
