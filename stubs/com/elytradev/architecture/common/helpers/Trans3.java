// Stand-in for ArchitectureCraft's Trans3.
package com.elytradev.architecture.common.helpers;
public class Trans3 {
    public static final Trans3 blockCenter = new Trans3(new Vector3(0.5, 0.5, 0.5), Matrix3.sideTurnRotations[0][0]);
    public final Vector3 offset;
    public final Matrix3 rotation;
    public Trans3(Vector3 offset, Matrix3 rotation) { this.offset = offset; this.rotation = rotation; }
    public Trans3 t(Trans3 t) { return new Trans3(p(t.offset), rotation.mul(t.rotation)); }
    public Vector3 p(Vector3 v) { Vector3 r = rotation.mul(v); return new Vector3(r.x + offset.x, r.y + offset.y, r.z + offset.z); }
}
