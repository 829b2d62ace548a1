// Stand-in for Minecraft 1.12.2's TileEntitySpecialRenderer: draws one kind of tile entity.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) { } // render
    public void func_147497_a(TileEntityRendererDispatcher dispatcher) { } // setRendererDispatcher
}
