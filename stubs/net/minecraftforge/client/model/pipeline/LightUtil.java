// Stand-in for Forge 1.12.2's LightUtil: the fixed diffuse shade of each face.
package net.minecraftforge.client.model.pipeline;

import net.minecraft.util.EnumFacing;

public class LightUtil {
    public static float diffuseLight(EnumFacing side) { return side == EnumFacing.DOWN ? 0.5F : side == EnumFacing.UP ? 1.0F : side == EnumFacing.NORTH || side == EnumFacing.SOUTH ? 0.8F : 0.6F; }
}
