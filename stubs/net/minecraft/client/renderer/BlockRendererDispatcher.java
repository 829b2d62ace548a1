// Stand-in for Minecraft 1.12.2's BlockRendererDispatcher: MODEL blocks get a bounding-box model.
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.IBlockAccess;

public class BlockRendererDispatcher {
    private final BlockModelRenderer blockModelRenderer = new BlockModelRenderer();
    public BlockModelRenderer func_175019_b() { return blockModelRenderer; } // getBlockModelRenderer
    /**
     * Each call builds a new box from the state's bounding box; the real dispatcher returns the
     * baked model registered for it.
     */
    public IBakedModel func_184389_a(IBlockState state) { return new BoxModel(state); } // getModelForState
    public boolean func_175018_a(IBlockState state, BlockPos pos, IBlockAccess world, BufferBuilder buffer) { // renderBlock
        // Liquids give false here and MODEL blocks always use the flat renderer with seed 0; the
        // real dispatcher draws fluids and may use ambient occlusion.
        if (state.func_185901_i() != EnumBlockRenderType.MODEL) return false;
        IBlockState actual = state.func_185899_b(world, pos);
        return blockModelRenderer.func_187497_c(world, func_184389_a(actual), actual.func_177230_c().getExtendedState(actual, world, pos), pos, buffer, true, 0L);
    }
    /**
     * Only MODEL blocks are drawn; the real method also draws animated entity blocks.
     */
    public void func_175016_a(IBlockState state, float brightness) { if (state.func_185901_i() == EnumBlockRenderType.MODEL) blockModelRenderer.func_187495_a(state, func_184389_a(state), brightness, 1.0F, 1.0F, 1.0F); } // renderBlockBrightness
    // Faces on the block's boundary are culled by that side, inner ones (a bottom slab's top) are not.
    static final class BoxModel implements IBakedModel {
        private static final int[][] CORNERS = {{0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 0, 1}, {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0}, // per face: x y z of 4 corners, 0 min, 1 max
                {1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0}, {0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1}, {0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1}, {1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0}};
        private static final float[] UV = {0, 0, 0, 1, 1, 1, 1, 0};
        private final Map<EnumFacing, List<BakedQuad>> culled = new EnumMap<>(EnumFacing.class);
        private final List<BakedQuad> general = new ArrayList<>();
        BoxModel(IBlockState state) {
            if (state.func_185901_i() != EnumBlockRenderType.MODEL) return;
            AxisAlignedBB box = state.func_185900_c(null, BlockPos.field_177992_a);
            double[][] bounds = {{box.field_72340_a, box.field_72338_b, box.field_72339_c}, {box.field_72336_d, box.field_72337_e, box.field_72334_f}};
            TextureAtlasSprite sprite = new TextureAtlasSprite(String.valueOf(state.func_177230_c().getRegistryName()));
            for (EnumFacing face : EnumFacing.values()) {
                int[] corners = CORNERS[face.ordinal()];
                int[] data = new int[28];
                for (int v = 0; v < 4; v++) {
                    for (int axis = 0; axis < 3; axis++) data[v * 7 + axis] = Float.floatToRawIntBits((float) bounds[corners[v * 3 + axis]][axis]);
                    data[v * 7 + 3] = -1;
                    data[v * 7 + 4] = Float.floatToRawIntBits(UV[v * 2]);
                    data[v * 7 + 5] = Float.floatToRawIntBits(UV[v * 2 + 1]);
                }
                BakedQuad quad = new BakedQuad(data, -1, face, sprite, true, DefaultVertexFormats.field_176600_a);
                boolean positive = face.func_82601_c() + face.func_96559_d() + face.func_82599_e() > 0;
                double plane = bounds[positive ? 1 : 0][face.func_176740_k().ordinal()];
                if (positive ? plane >= 1.0D : plane <= 0.0D) culled.put(face, Collections.singletonList(quad));
                else general.add(quad);
            }
        }
        public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) { return side == null ? general : culled.getOrDefault(side, Collections.emptyList()); } // getQuads
    }
}
