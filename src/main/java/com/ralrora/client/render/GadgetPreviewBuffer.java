/*
 * Writes preview quads into a caller-supplied BufferBuilder instead of drawing them. append routes
 * blocks by namespace. BlockCraftery blocks go to that mod's own appender. ArchitectureCraft
 * blocks have a model built and appended with no tint state. appendModel walks each face's quads
 * and then the quads with no face. appendQuads repacks every quad into 28 ints, 7 per vertex, so
 * the buffer must be building in that layout. It then sets light from the world, multiplies
 * diffuse shading by the tint colour, and offsets the quad by bufferOrigin.
 */
package com.ralrora.client.render;

import com.ralrora.integration.HandbagIntegration;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.model.pipeline.LightUtil;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Appends color-aware gadget preview models to Building Gadgets' batched overlay buffer.
 */
@SideOnly(Side.CLIENT)
public final class GadgetPreviewBuffer {
    private GadgetPreviewBuffer() {
    }

    public static boolean append(
            final BlockRendererDispatcher dispatcher,
            final IBlockState state,
            final ItemStack output,
            final World world,
            final BlockPos pos,
            final BlockPos renderPos,
            final BufferBuilder buffer
    ) {
        final ResourceLocation blockId = state.func_177230_c().getRegistryName();
        // A block with no registry name, or an empty output with nothing to preview, is rejected
        // before any routing.
        if (blockId == null || output.func_190926_b()) {
            return false;
        }
        if (blockId.func_110624_b().equals("blockcraftery") && HandbagIntegration.BLOCKCRAFTERY.isModLoaded()) {
            return BlockcrafteryGadgetPreview.append(dispatcher, state, output, world, pos, renderPos, buffer);
        }
        if (blockId.func_110624_b().equals("architecturecraft") && HandbagIntegration.ARCHITECTURECRAFT.isModLoaded()) {
            final IBakedModel model = ArchitectureCraftGadgetPreview.createModel(state, world, pos, output);
            if (model == null) {
                return false;
            }
            // A null colour state keeps ArchitectureCraft quads untinted, leaving only diffuse
            // shading.
            appendModel(model, state, null, world, pos, renderPos, buffer);
            return true;
        }
        return false;
    }

    /**
     * The first state is what the model is queried with, which is the extended state for
     * BlockCraftery and the plain state otherwise. colorState, colorWorld and colorPos drive tint
     * and light.
     */
    public static void appendModel(
            final IBakedModel model,
            final IBlockState blockcrafteryExtendedState,
            @Nullable final IBlockState colorState,
            final IBlockAccess colorWorld,
            final BlockPos colorPos,
            final BlockPos bufferOrigin,
            final BufferBuilder buffer
    ) {
        for (final EnumFacing side : EnumFacing.values()) {
            appendQuads(
                    model.func_188616_a(blockcrafteryExtendedState, side, 0L),
                    side,
                    colorState,
                    colorWorld,
                    colorPos,
                    bufferOrigin,
                    buffer
            );
        }
        appendQuads(
                model.func_188616_a(blockcrafteryExtendedState, null, 0L),
                null,
                colorState,
                colorWorld,
                colorPos,
                bufferOrigin,
                buffer
        );
    }

    private static void appendQuads(
            final List<BakedQuad> quads,
            @Nullable final EnumFacing side,
            @Nullable final IBlockState colorState,
            final IBlockAccess colorWorld,
            final BlockPos colorPos,
            final BlockPos bufferOrigin,
            final BufferBuilder buffer
    ) {
        // Light is read once from colorWorld at colorPos and then shared by every quad in the
        // list.
        final int packedLight = colorWorld.func_175626_b(colorPos, 0);
        for (final BakedQuad quad : quads) {
            final int[] modelVertices = quad.func_178209_a();
            // The seventh slot of each output vertex stays zero until packedLight is written below.
            final int vertexStride = modelVertices.length / 4;
            // Copy position, color and texture data of each vertex into the 7-int block vertex format.
            final int[] vertices = new int[28];
            for (int vertex = 0; vertex < 4; vertex++) {
                System.arraycopy(modelVertices, vertex * vertexStride, vertices, vertex * 7, 6);
            }

            buffer.func_178981_a(vertices);
            buffer.func_178962_a(packedLight, packedLight, packedLight, packedLight);

            // A quad with no face of its own uses the side being walked. When both are null, the
            // quad keeps full brightness 1.0.
            final EnumFacing faceForLight = quad.func_178210_d() == null ? side : quad.func_178210_d();
            final float diffuse = quad.shouldApplyDiffuseLighting() && faceForLight != null
                    ? LightUtil.diffuseLight(faceForLight)
                    : 1.0f;
            // Tinting needs both a colour state and a quad that has a tint. Otherwise white leaves
            // only the diffuse factor. Example: tint 0x80FF00 with diffuse 0.8 gives red
            // 0.8*128/255 ≈ 0.40, green 0.8 and blue 0.
            final int colorMultiplier = colorState != null && quad.func_178212_b()
                    ? Minecraft.func_71410_x().func_184125_al().func_186724_a(
                    colorState,
                    colorWorld,
                    colorPos,
                    quad.func_178211_c()
            )
                    : 0xffffff;
            final float red = diffuse * (colorMultiplier >> 16 & 0xff) / 255.0f;
            final float green = diffuse * (colorMultiplier >> 8 & 0xff) / 255.0f;
            final float blue = diffuse * (colorMultiplier & 0xff) / 255.0f;
            // Indices 1 to 4 address the four vertices of the quad just added.
            for (int vertex = 1; vertex <= 4; vertex++) {
                buffer.func_178978_a(red, green, blue, vertex);
            }
            // Shifts the four vertices just added by bufferOrigin, moving model-space coordinates
            // to that position.
            buffer.func_178987_a(
                    bufferOrigin.func_177958_n(),
                    bufferOrigin.func_177956_o(),
                    bufferOrigin.func_177952_p()
            );
        }
    }
}
