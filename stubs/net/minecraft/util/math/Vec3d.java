// Stand-in for Minecraft 1.12.2's Vec3d: an immutable double vector.
package net.minecraft.util.math;

import java.util.Arrays;

public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d(0.0D, 0.0D, 0.0D); // ZERO

    public final double field_72450_a; // x
    public final double field_72448_b; // y
    public final double field_72449_c; // z

    public Vec3d(double x, double y, double z) { field_72450_a = x + 0.0D; field_72448_b = y + 0.0D; field_72449_c = z + 0.0D; } // (-0 becomes 0)
    public Vec3d(Vec3i v) { this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }
    public Vec3d func_178788_d(Vec3d v) { return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c); } // subtract
    public Vec3d func_178787_e(Vec3d v) { return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); } // add
    public Vec3d func_72441_c(double x, double y, double z) { return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); } // add

    public Vec3d func_72432_b() { // normalize
        double length = func_72433_c();
        return length < 1.0E-4D ? field_186680_a : new Vec3d(field_72450_a / length, field_72448_b / length, field_72449_c / length);
    }

    public double func_72430_b(Vec3d v) { return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c; } // dotProduct

    public Vec3d func_72431_c(Vec3d v) { // crossProduct
        return new Vec3d(field_72448_b * v.field_72449_c - field_72449_c * v.field_72448_b,
                field_72449_c * v.field_72450_a - field_72450_a * v.field_72449_c,
                field_72450_a * v.field_72448_b - field_72448_b * v.field_72450_a);
    }

    public Vec3d func_186678_a(double factor) { return new Vec3d(field_72450_a * factor, field_72448_b * factor, field_72449_c * factor); } // scale
    public double func_72436_e(Vec3d v) { return v.func_178788_d(this).func_189985_c(); } // squareDistanceTo
    public double func_72433_c() { return Math.sqrt(func_189985_c()); } // length
    public double func_189985_c() { return func_72430_b(this); } // lengthSquared
    private double[] xyz() { return new double[] {field_72450_a, field_72448_b, field_72449_c}; }
    @Override public boolean equals(Object o) { return o instanceof Vec3d && Arrays.equals(xyz(), ((Vec3d) o).xyz()); }
    /**
     * Hash values differ from Minecraft's, since Arrays.hashCode adds a constant 31³ (29791) term
     * to the same per-component sum.
     */
    @Override public int hashCode() { return Arrays.hashCode(xyz()); }
    @Override public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
