// Stand-in for Minecraft 1.12.2's RayTraceResult.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

/**
 * Has no entity-hit constructor, unlike Minecraft's, so field_72308_g stays null unless assigned
 * directly.
 */
public class RayTraceResult {
    private BlockPos blockPos;
    public Type field_72313_a; // typeOfHit
    public EnumFacing field_178784_b; // sideHit
    public Vec3d field_72307_f; // hitVec
    public Entity field_72308_g; // entityHit

    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) { this(Type.BLOCK, hitVec, side, pos); }
    public RayTraceResult(Vec3d hitVec, EnumFacing side) { this(Type.BLOCK, hitVec, side, BlockPos.field_177992_a); }

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
        field_72313_a = type;
        this.blockPos = pos;
        field_178784_b = side;
        field_72307_f = new Vec3d(hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c);
    }

    public BlockPos func_178782_a() { return blockPos; } // getBlockPos

    @Override public String toString() {
        return "HitResult{type=" + field_72313_a + ", blockpos=" + blockPos + ", f=" + field_178784_b + ", pos=" + field_72307_f + ", entity=" + field_72308_g + '}';
    }

    public enum Type { MISS, BLOCK, ENTITY }
}
