// Stand-in for Building Gadgets' VectorTools: the block a player looks at.
package com.direwolf20.buildinggadgets.common.tools;

import com.direwolf20.buildinggadgets.common.config.SyncedConfig;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.common.ForgeHooks;

public class VectorTools {
    public static RayTraceResult getLookingAt(EntityPlayer player, boolean fluids) {
        return ForgeHooks.rayTraceEyes(player, SyncedConfig.rayTraceRange);
    }
}
