// Stand-in for Minecraft 1.12.2's Vec3i: an immutable integer vector.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public Vec3i(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public int func_177958_n() { return x; } // getX
    public int func_177956_o() { return y; } // getY
    public int func_177952_p() { return z; } // getZ
    @Override public boolean equals(Object o) { return o instanceof Vec3i && x == ((Vec3i) o).x && y == ((Vec3i) o).y && z == ((Vec3i) o).z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * Integer.compare keeps the sign right for any coordinates, unlike Minecraft, which subtracts
     * and can overflow for coordinates far apart.
     */
    @Override public int compareTo(Vec3i o) { return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x); }
    @Override public String toString() { return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
