// Stand-in for Minecraft 1.12.2's EnumFacing.
package net.minecraft.util;

import net.minecraft.util.math.Vec3i;

public enum EnumFacing implements IStringSerializable {
    DOWN(1, -1, "down", Axis.Y, new Vec3i(0, -1, 0)),
    UP(0, -1, "up", Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(3, 2, "north", Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(2, 0, "south", Axis.Z, new Vec3i(0, 0, 1)),
    WEST(5, 1, "west", Axis.X, new Vec3i(-1, 0, 0)),
    EAST(4, 3, "east", Axis.X, new Vec3i(1, 0, 0));

    public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST}; // HORIZONTALS

    private final int opposite;
    private final int horizontalIndex;
    private final String name;
    private final Axis axis;
    private final Vec3i directionVec;

    EnumFacing(int opposite, int horizontalIndex, String name, Axis axis, Vec3i vec) {
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.name = name;
        this.axis = axis;
        this.directionVec = vec;
    }

    public int func_176736_b() { return horizontalIndex; } // getHorizontalIndex
    public EnumFacing func_176734_d() { return values()[opposite]; } // getOpposite
    public Axis func_176740_k() { return axis; } // getAxis
    public Vec3i func_176730_m() { return directionVec; } // getDirectionVec
    public int func_82601_c() { return directionVec.func_177958_n(); } // getXOffset
    public int func_96559_d() { return directionVec.func_177956_o(); } // getYOffset
    public int func_82599_e() { return directionVec.func_177952_p(); } // getZOffset
    @Override public String func_176610_l() { return name; } // getName
    @Override public String toString() { return name; }
    public static EnumFacing func_82600_a(int index) { return values()[Math.abs(index % 6)]; } // byIndex
    public static EnumFacing func_176731_b(int horizontalIndex) { return field_176754_o[Math.abs(horizontalIndex % 4)]; } // byHorizontalIndex

    public enum Axis implements IStringSerializable {
        X("x"), Y("y"), Z("z");

        private final String name;

        Axis(String name) { this.name = name; }

        @Override public String func_176610_l() { return name; }
    }
}
