// Stand-in for ArchitectureCraft's shape renderer: one quad per face of the shape's box.
package com.elytradev.architecture.client.render.shape;
import com.elytradev.architecture.client.render.target.*;
import com.elytradev.architecture.common.helpers.*;
import com.elytradev.architecture.common.tile.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.renderer.vertex.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
public class ShapeRenderDispatch {
    private static final int[][] CORNERS = {
            {0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 0, 1}, {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0}, {1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0}, {0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1},
            {0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1}, {1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0}};
    private static final float[] UV = {0, 0, 0, 1, 1, 1, 1, 0};
    /**
     * renderSecondary and secondaryColourMult are ignored here, so only the base material is
     * drawn, unlike ArchitectureCraft. The sprite is a bare one named after the base block, not
     * that block's texture.
     */
    public void renderShapeTE(TileShape te, RenderTargetBaked target, Trans3 t, boolean renderBase, boolean renderSecondary,
            int baseColourMult, int secondaryColourMult) {
        if (!renderBase || !te.hasShape() || !te.hasBaseBlockState()) return;
        TextureAtlasSprite sprite = new TextureAtlasSprite(String.valueOf(te.getBaseBlockState().func_177230_c().getRegistryName()));
        double[] box = te.getShape().box;
        for (EnumFacing face : EnumFacing.values()) {
            int[] corners = CORNERS[face.ordinal()]; int[] data = new int[28];
            for (int v = 0; v < 4; v++) {
                Vector3 p = t.p(new Vector3(box[corners[v * 3] * 3], box[corners[v * 3 + 1] * 3 + 1], box[corners[v * 3 + 2] * 3 + 2]));
                data[v * 7] = Float.floatToRawIntBits((float) p.x); data[v * 7 + 1] = Float.floatToRawIntBits((float) p.y); data[v * 7 + 2] = Float.floatToRawIntBits((float) p.z);
                data[v * 7 + 3] = baseColourMult; data[v * 7 + 4] = Float.floatToRawIntBits(UV[v * 2]); data[v * 7 + 5] = Float.floatToRawIntBits(UV[v * 2 + 1]);
            }
            target.addQuad(new BakedQuad(data, -1, turned(face, t), sprite, true, DefaultVertexFormats.field_176600_a));
        }
    }
    private static EnumFacing turned(EnumFacing face, Trans3 t) {
        Vec3i n = face.func_176730_m(); Vector3 r = t.rotation.mul(new Vector3(n.func_177958_n(), n.func_177956_o(), n.func_177952_p()));
        for (EnumFacing candidate : EnumFacing.values()) {
            Vec3i c = candidate.func_176730_m();
            if (Math.round(r.x) == c.func_177958_n() && Math.round(r.y) == c.func_177956_o() && Math.round(r.z) == c.func_177952_p()) return candidate;
        }
        return face;
    }
}
