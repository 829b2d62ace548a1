// Stand-in for Forge 1.12.2's ForgeHooks: the block ray trace from an entity's eyes along its look.
package net.minecraftforge.common;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public class ForgeHooks {
    public static RayTraceResult rayTraceEyes(EntityLivingBase entity, double length) {
        Vec3d start = entity.func_174824_e(1.0F); // getPositionEyes
        Vec3d end = start.func_178787_e(entity.func_70040_Z().func_186678_a(length)); // add(getLookVec().scale(length))
        return entity.field_70170_p.func_147447_a(start, end, false, false, false); // world.rayTraceBlocks
    }
}
