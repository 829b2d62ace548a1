// Stand-in for Minecraft 1.12.2's WorldBorder: the default 60 million wide square.
package net.minecraft.world.border;

import net.minecraft.util.math.BlockPos;

public class WorldBorder {
    private static final double HALF_SIZE = 3.0E7D;

    public boolean func_177746_a(BlockPos pos) { // contains
        return pos.func_177958_n() + 1 > -HALF_SIZE && pos.func_177958_n() < HALF_SIZE && pos.func_177952_p() + 1 > -HALF_SIZE && pos.func_177952_p() < HALF_SIZE;
    }
}
