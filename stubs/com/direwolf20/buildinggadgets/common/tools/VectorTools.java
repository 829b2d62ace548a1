// Stand-in for Building Gadgets' VectorTools.
package com.direwolf20.buildinggadgets.common.tools;
import com.direwolf20.buildinggadgets.common.config.*;
import net.minecraft.entity.player.*;
import net.minecraft.util.math.*;
import net.minecraftforge.common.*;
public class VectorTools {
    /**
     * The fluids argument is ignored here.
     */
    public static RayTraceResult getLookingAt(EntityPlayer player, boolean fluids) { return ForgeHooks.rayTraceEyes(player, SyncedConfig.rayTraceRange); }
}
