// Stand-in for Minecraft 1.12.2's TileEntityRendererDispatcher: renders a tile with its class's renderer.
package net.minecraft.client.renderer.tileentity;

import java.util.*;
import net.minecraft.tileentity.TileEntity;

/**
 * Unlike Minecraft, which wraps a renderer's failure in a crash report, this stub lets the
 * exception escape unwrapped.
 */
public class TileEntityRendererDispatcher {
    public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher(); // instance
    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>(); // renderers
    @SuppressWarnings("unchecked")
    public void func_147549_a(TileEntity te, double x, double y, double z, float partialTicks) { // render
        for (Class<?> c = te == null ? null : te.getClass(); c != null && TileEntity.class.isAssignableFrom(c); c = c.getSuperclass()) {
            TileEntitySpecialRenderer<TileEntity> renderer = (TileEntitySpecialRenderer<TileEntity>) field_147559_m.get(c);
            if (renderer != null) {
                renderer.func_192841_a(te, x, y, z, partialTicks, -1, 1.0F);
                return;
            }
        }
    }
}
