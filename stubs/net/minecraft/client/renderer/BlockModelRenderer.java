// Stand-in for Minecraft 1.12.2's BlockModelRenderer: puts or draws a model's quads.
package net.minecraft.client.renderer;

import java.util.List;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.*;
import net.minecraft.world.IBlockAccess;
import org.lwjgl.opengl.GL11;

public class BlockModelRenderer {
    public boolean func_187497_c(IBlockAccess world, IBakedModel model, IBlockState state, BlockPos pos, BufferBuilder buffer, boolean checkSides, long rand) { // renderModelFlat: with checkSides, faces against an opaque cube are skipped
        boolean rendered = false;
        for (EnumFacing face : EnumFacing.values()) {
            List<BakedQuad> quads = model.func_188616_a(state, face, rand);
            // Faces are culled only against an opaque-cube neighbour; the real renderer asks the
            // state's shouldSideBeRendered.
            if (!quads.isEmpty() && (!checkSides || !world.func_180495_p(pos.func_177972_a(face)).func_185914_p())) {
                // Light comes straight from the world here, not from the state's
                // getPackedLightmapCoords as in the real renderer.
                putQuads(pos, world.func_175626_b(pos.func_177972_a(face), 0), quads, buffer);
                rendered = true;
            }
        }
        List<BakedQuad> general = model.func_188616_a(state, null, rand);
        if (!general.isEmpty()) {
            putQuads(pos, world.func_175626_b(pos, 0), general, buffer);
            rendered = true;
        }
        return rendered;
    }
    private void putQuads(BlockPos pos, int light, List<BakedQuad> quads, BufferBuilder buffer) {
        for (BakedQuad quad : quads) {
            buffer.func_178981_a(quad.func_178209_a());
            // Tinted quads are not coloured, unlike the real renderer.
            buffer.func_178962_a(light, light, light, light);
            buffer.func_178987_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
    }
    public void func_187495_a(IBlockState state, IBakedModel model, float brightness, float r, float g, float b) { // renderModelBrightnessColor
        for (EnumFacing face : EnumFacing.values()) drawQuads(face, model.func_188616_a(state, face, 0L), brightness, r, g, b);
        drawQuads(null, model.func_188616_a(state, null, 0L), brightness, r, g, b);
    }
    private void drawQuads(EnumFacing side, List<BakedQuad> quads, float brightness, float r, float g, float b) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        for (BakedQuad quad : quads) {
            buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176599_b);
            buffer.func_178981_a(quad.func_178209_a());
            buffer.func_178990_f(r * brightness, g * brightness, b * brightness);
            EnumFacing face = quad.func_178210_d() != null ? quad.func_178210_d() : side;
            Vec3i normal = face == null ? null : face.func_176730_m();
            if (normal != null) buffer.func_178975_e(normal.func_177958_n(), normal.func_177956_o(), normal.func_177952_p());
            tessellator.func_78381_a();
        }
    }
}
