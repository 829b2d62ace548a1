// Stand-in for ArchitectureCraft's EnumShape: id, kind, material used, items made, box.
package com.elytradev.architecture.common.shape;
import com.elytradev.architecture.common.helpers.*;
import com.elytradev.architecture.common.tile.*;
import net.minecraft.block.state.*;
import net.minecraft.entity.player.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
public enum EnumShape {
    ROOF_TILE(0, ShapeKind.Shape, 1, 2, -0.5, -0.5, -0.5, 0.5, 0, 0.5), CORNER(1, ShapeKind.Shape, 1, 3, -0.5, -0.5, -0.5, 0, 0, 0),
    POST(2, ShapeKind.Shape, 1, 4, -0.25, -0.5, -0.25, 0.25, 0.5, 0.25), STEP(3, ShapeKind.Shape, 3, 4, -0.5, -0.5, -0.5, 0.5, 0.25, 0.5),
    CLADDING_SHEET(4, ShapeKind.Cladding, 1, 16, -0.5, -0.5, -0.5, 0.5, -0.4375, 0.5);
    public final int id;
    public final ShapeKind kind;
    public final int materialUsed, itemsProduced;
    public final double[] box;
    EnumShape(int id, ShapeKind kind, int materialUsed, int itemsProduced, double... box) {
        this.id = id; this.kind = kind; this.materialUsed = materialUsed; this.itemsProduced = itemsProduced; this.box = box;
    }
    public static EnumShape forId(int id) { for (EnumShape shape : values()) { if (shape.id == id) return shape; } return null; }
    public boolean isCladding() { return kind.isCladding(); }
    /**
     * The hit point, neighbour state and neighbour tile are ignored here, while
     * ArchitectureCraft's shapes use them to choose side and turn.
     */
    public void orientOnPlacement(EntityPlayer player, TileShape te, BlockPos neighbourPos, IBlockState neighbourState,
            TileEntity neighbourTile, EnumFacing otherFace, Vector3 hit) {
        int side = otherFace.func_176734_d().ordinal(); te.setSide(side); te.setTurn(side <= 1 ? player.func_174811_aO().func_176736_b() & 3 : 0);
    }
}
