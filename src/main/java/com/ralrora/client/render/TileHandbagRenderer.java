package com.ralrora.client.render;

import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagOutputs;
import com.ralrora.storage.HandbagStorage;
import com.ralrora.tile.TileHandbag;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Draws a handbag stack: the bag as a flat textured square across the item's unit box, and in
 * front of it, at half size, the output of the selected configuration.
 */
@SideOnly(Side.CLIENT)
public final class TileHandbagRenderer extends TileEntitySpecialRenderer<TileHandbag> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("ralrora", "textures/items/handbag.png");
    /** Just in front of the bag's plane at z = 0.5, so the output is not hidden by it. */
    private static final double OUTPUT_DEPTH = 0.5625D;
    private static final float OUTPUT_SCALE = 0.5F;
    /**
     * x, y, u, v of the front face, then of the back face with reversed winding, so the bag shows
     * from either side.
     */
    private static final double[][] BAG = {{0, 0, 0, 1}, {1, 0, 1, 1}, {1, 1, 1, 0}, {0, 1, 0, 0},
            {0, 1, 0, 0}, {1, 1, 1, 0}, {1, 0, 1, 1}, {0, 0, 0, 1}};

    @Override
    public void func_192841_a(TileHandbag tile, double x, double y, double z, float partialTicks,
                              int destroyStage, float alpha) {
        ItemStack handbag = tile.getHandbagStack();
        if (handbag.func_190926_b()) {
            return;
        }
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);
        drawBag();

        HandbagConfiguration configuration = HandbagStorage.getSelectedConfiguration(handbag);
        if (configuration != null && configuration.isAvailable()) {
            GlStateManager.func_179137_b(0.5D, 0.5D, OUTPUT_DEPTH);
            GlStateManager.func_179152_a(OUTPUT_SCALE, OUTPUT_SCALE, OUTPUT_SCALE);
            Minecraft.func_71410_x().func_175599_af().func_181564_a(HandbagOutputs.getResult(configuration),
                    ItemCameraTransforms.TransformType.FIXED);
        }
        GlStateManager.func_179121_F();
    }

    private static void drawBag() {
        // Bound through the game's texture manager: the dispatcher's may not be set yet when items
        // are drawn in a screen.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TEXTURE);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        for (double[] vertex : BAG) {
            buffer.func_181662_b(vertex[0], vertex[1], 0.5D).func_187315_a(vertex[2], vertex[3]).func_181675_d();
        }
        tessellator.func_78381_a();
    }
}
