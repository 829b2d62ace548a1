// Stand-in for Minecraft 1.12.2's BlockRendererDispatcher: every block whose render type is MODEL gets the model of
// its bounding box (one quad per face, BLOCK vertex format); other render types draw nothing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.IBlockAccess;

public class BlockRendererDispatcher {
    private final BlockModelRenderer blockModelRenderer;

    public BlockRendererDispatcher(BlockColors colors) {
        blockModelRenderer = new BlockModelRenderer(colors);
    }

    public BlockModelRenderer func_175019_b() { // getBlockModelRenderer
        return blockModelRenderer;
    }

    public IBakedModel func_184389_a(IBlockState state) { // getModelForState
        return new BoxModel(state);
    }

    /** Draws the block at pos into buffer (world coordinates); false when it has no model. */
    public boolean func_175018_a(IBlockState state, BlockPos pos, IBlockAccess world, BufferBuilder buffer) { // renderBlock
        if (state.func_185901_i() != EnumBlockRenderType.MODEL) {
            return false;
        }
        IBlockState actual = state.func_185899_b(world, pos);
        IBakedModel model = func_184389_a(actual);
        IBlockState extended = actual.func_177230_c().getExtendedState(actual, world, pos);
        return blockModelRenderer.func_178267_a(world, model, extended, pos, buffer, true);
    }

    /** Draws the block at the origin of the current transform, each quad as its own ITEM-format draw. */
    public void func_175016_a(IBlockState state, float brightness) { // renderBlockBrightness
        if (state.func_185901_i() == EnumBlockRenderType.MODEL) {
            blockModelRenderer.func_187495_a(state, func_184389_a(state), brightness, 1.0F, 1.0F, 1.0F);
        }
    }

    /**
     * The box model: a face lying on the block's boundary is culled by that side, an inner face (the top of a
     * bottom slab) is in the unculled list. Vertices run anticlockwise seen from outside; white, uv 0..1.
     */
    static final class BoxModel implements IBakedModel {
        private static final int[][] CORNERS = { // per face: x, y, z of 4 corners, 0 = min, 1 = max
                {0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 0, 1}, // DOWN
                {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0}, // UP
                {1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0}, // NORTH
                {0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1}, // SOUTH
                {0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1}, // WEST
                {1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0}}; // EAST
        private static final float[] UV = {0, 0, 0, 1, 1, 1, 1, 0};

        private final Map<EnumFacing, List<BakedQuad>> culled = new EnumMap<EnumFacing, List<BakedQuad>>(EnumFacing.class);
        private final List<BakedQuad> general = new ArrayList<BakedQuad>();

        BoxModel(IBlockState state) {
            if (state.func_185901_i() != EnumBlockRenderType.MODEL) {
                return;
            }
            AxisAlignedBB box = state.func_185900_c(null, BlockPos.field_177992_a);
            double[][] bounds = {{box.field_72340_a, box.field_72338_b, box.field_72339_c},
                    {box.field_72336_d, box.field_72337_e, box.field_72334_f}};
            TextureAtlasSprite sprite = new TextureAtlasSprite(String.valueOf(state.func_177230_c().getRegistryName()));
            for (EnumFacing face : EnumFacing.values()) {
                int[] corners = CORNERS[face.ordinal()];
                int[] data = new int[28];
                for (int v = 0; v < 4; v++) {
                    for (int axis = 0; axis < 3; axis++) {
                        data[v * 7 + axis] = Float.floatToRawIntBits((float) bounds[corners[v * 3 + axis]][axis]);
                    }
                    data[v * 7 + 3] = -1;
                    data[v * 7 + 4] = Float.floatToRawIntBits(UV[v * 2]);
                    data[v * 7 + 5] = Float.floatToRawIntBits(UV[v * 2 + 1]);
                }
                BakedQuad quad = new BakedQuad(data, -1, face, sprite, true, DefaultVertexFormats.field_176600_a);
                // The face's plane coordinate: on the block's boundary when 0 (negative faces) or 1 (positive).
                Vec3i normal = face.func_176730_m();
                int axis = normal.func_177958_n() != 0 ? 0 : normal.func_177956_o() != 0 ? 1 : 2;
                boolean positive = normal.func_177958_n() + normal.func_177956_o() + normal.func_177952_p() > 0;
                double plane = bounds[positive ? 1 : 0][axis];
                boolean onBoundary = positive ? plane >= 1.0D : plane <= 0.0D;
                if (onBoundary) {
                    culled.put(face, Collections.singletonList(quad));
                } else {
                    general.add(quad);
                }
            }
        }

        @Override
        public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand) {
            if (side == null) {
                return general;
            }
            List<BakedQuad> quads = culled.get(side);
            return quads == null ? Collections.<BakedQuad>emptyList() : quads;
        }
    }
}
