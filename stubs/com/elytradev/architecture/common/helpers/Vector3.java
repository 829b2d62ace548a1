// Stand-in for ArchitectureCraft's Vector3.
package com.elytradev.architecture.common.helpers;
public class Vector3 {
    public static final Vector3 zero = new Vector3(0, 0, 0);
    public final double x, y, z;
    public Vector3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
}
