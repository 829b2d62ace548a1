// Stand-in for Minecraft 1.12.2's BlockModelRenderer: puts a model's quads into a buffer at a block position with
// the light there (no smooth lighting: flat for every model), or draws them shaded by a brightness.
package net.minecraft.client.renderer;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

public class BlockModelRenderer {
    private final BlockColors blockColors;

    public BlockModelRenderer(BlockColors colors) {
        blockColors = colors;
    }

    public boolean func_178267_a(IBlockAccess world, IBakedModel model, IBlockState state, BlockPos pos,
                                 BufferBuilder buffer, boolean checkSides) { // renderModel
        // The stand-in's models do not vary by the position random.
        return func_187493_a(world, model, state, pos, buffer, checkSides, 0L);
    }

    public boolean func_187493_a(IBlockAccess world, IBakedModel model, IBlockState state, BlockPos pos,
                                 BufferBuilder buffer, boolean checkSides, long rand) { // renderModel
        return func_187497_c(world, model, state, pos, buffer, checkSides, rand);
    }

    /**
     * With checkSides, a face on the block's boundary is skipped when the neighbour on that side is an opaque cube.
     * Returns whether any quad was put.
     */
    public boolean func_187497_c(IBlockAccess world, IBakedModel model, IBlockState state, BlockPos pos,
                                 BufferBuilder buffer, boolean checkSides, long rand) { // renderModelFlat
        boolean rendered = false;
        for (EnumFacing face : EnumFacing.values()) {
            List<BakedQuad> quads = model.func_188616_a(state, face, rand);
            if (!quads.isEmpty() && (!checkSides || !world.func_180495_p(pos.func_177972_a(face)).func_185914_p())) {
                putQuads(world, state, pos, world.func_175626_b(pos.func_177972_a(face), 0), quads, buffer);
                rendered = true;
            }
        }
        List<BakedQuad> general = model.func_188616_a(state, null, rand);
        if (!general.isEmpty()) {
            putQuads(world, state, pos, world.func_175626_b(pos, 0), general, buffer);
            rendered = true;
        }
        return rendered;
    }

    private void putQuads(IBlockAccess world, IBlockState state, BlockPos pos, int light, List<BakedQuad> quads,
                          BufferBuilder buffer) {
        for (BakedQuad quad : quads) {
            buffer.func_178981_a(quad.func_178209_a());
            buffer.func_178962_a(light, light, light, light);
            if (quad.func_178212_b()) {
                int color = blockColors.func_186724_a(state, world, pos, quad.func_178211_c());
                for (int v = 1; v <= 4; v++) {
                    buffer.func_178978_a((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F,
                            (color & 255) / 255.0F, v);
                }
            }
            buffer.func_178987_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
    }

    /** Draws every quad (ITEM format, one draw each) coloured brightness times r, g, b (tinted quads: times tint). */
    public void func_187495_a(IBlockState state, IBakedModel model, float brightness, float r, float g, float b) { // renderModelBrightnessColor
        for (EnumFacing face : EnumFacing.values()) {
            drawQuads(state, face, model.func_188616_a(state, face, 0L), brightness, r, g, b);
        }
        drawQuads(state, null, model.func_188616_a(state, null, 0L), brightness, r, g, b);
    }

    private void drawQuads(IBlockState state, @Nullable EnumFacing side, List<BakedQuad> quads, float brightness,
                           float r, float g, float b) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        for (BakedQuad quad : quads) {
            buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176599_b);
            buffer.func_178981_a(quad.func_178209_a());
            float red = r;
            float green = g;
            float blue = b;
            if (quad.func_178212_b()) {
                int color = blockColors.func_186724_a(state, null, null, quad.func_178211_c());
                red *= (color >> 16 & 255) / 255.0F;
                green *= (color >> 8 & 255) / 255.0F;
                blue *= (color & 255) / 255.0F;
            }
            buffer.func_178990_f(red * brightness, green * brightness, blue * brightness);
            EnumFacing face = quad.func_178210_d() != null ? quad.func_178210_d() : side;
            if (face != null) {
                Vec3i normal = face.func_176730_m();
                buffer.func_178975_e(normal.func_177958_n(), normal.func_177956_o(), normal.func_177952_p());
            }
            tessellator.func_78381_a();
        }
    }
}
