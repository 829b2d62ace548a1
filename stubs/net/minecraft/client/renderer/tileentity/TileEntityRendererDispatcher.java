// Stand-in for Minecraft 1.12.2's TileEntityRendererDispatcher: finds the renderer bound for a tile entity's class
// (or its nearest bound superclass) and calls it.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher(); // instance
    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m =
            new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>>(); // renderers

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147546_a(Class<? extends TileEntity> type) { // getRenderer
        for (Class<?> c = type; c != null && TileEntity.class.isAssignableFrom(c); c = c.getSuperclass()) {
            TileEntitySpecialRenderer<? extends TileEntity> renderer = field_147559_m.get(c);
            if (renderer != null) {
                return (TileEntitySpecialRenderer<T>) renderer;
            }
        }
        return null;
    }

    @Nullable
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(@Nullable TileEntity te) { // getRenderer
        return te == null ? null : this.<T>func_147546_a(te.getClass());
    }

    public void func_147549_a(TileEntity te, double x, double y, double z, float partialTicks) { // render
        func_192854_a(te, x, y, z, partialTicks, -1, 1.0F);
    }

    public void func_192854_a(TileEntity te, double x, double y, double z, float partialTicks, int destroyStage,
                              float alpha) { // render
        TileEntitySpecialRenderer<TileEntity> renderer = func_147547_b(te);
        if (renderer != null) {
            renderer.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
        }
    }

}
