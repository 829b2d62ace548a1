// Stand-in for Forge 1.12.2's LightUtil: the fixed diffuse shade of each face.
package net.minecraftforge.client.model.pipeline;

import net.minecraft.util.EnumFacing;

public class LightUtil {
    public static float diffuseLight(EnumFacing side) {
        switch (side) {
            case DOWN:
                return 0.5F;
            case UP:
                return 1.0F;
            case NORTH:
            case SOUTH:
                return 0.8F;
            default:
                return 0.6F;
        }
    }
}
