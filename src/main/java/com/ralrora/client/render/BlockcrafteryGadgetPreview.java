/*
 * Draws BlockCraftery editable blocks in gadget previews with the material state from the stack's
 * block entity tag filled into the block's extended state. render draws the quads immediately
 * through the tessellator. append and appendPlacement instead add them to a batched buffer through
 * GadgetPreviewBuffer. Each path switches Forge's current render layer to the material's layer
 * while the model is queried, then restores the previous layer in a finally block. This lets a
 * layer-aware model return the material's quads and leaves the gadget's own pass unchanged.
 * createPlacementAccess prepares the tag and a corrected state that appendPlacement then renders
 * through.
 */
package com.ralrora.client.render;

import epicsquid.blockcraftery.block.BlockEditableCube;
import epicsquid.blockcraftery.block.IEditableBlock;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.common.property.IUnlistedProperty;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Renders a BlockCraftery block exactly as BuildingGadgets replaces it.
 */
@SideOnly(Side.CLIENT)
public final class BlockcrafteryGadgetPreview {
    private BlockcrafteryGadgetPreview() {
    }

    public static boolean render(
            final BlockRendererDispatcher dispatcher,
            final IBlockState state,
            final float brightness,
            final ItemStack output
    ) {
        // Only an editable block with an extended state can carry the material property. Any other
        // block returns false before anything is drawn or any layer is changed.
        if (!(state.func_177230_c() instanceof IEditableBlock) || !(state instanceof IExtendedBlockState)) {
            return false;
        }

        final IBlockState actualState = getMaterial(output);
        final IBlockState previewState = getPreview(state, actualState);
        // With no material (air), the cutout-mipped layer is used; otherwise the material block's
        // own layer is used.
        final BlockRenderLayer targetLayer = actualState.func_177230_c() == Blocks.field_150350_a
                ? BlockRenderLayer.CUTOUT_MIPPED
                : actualState.func_177230_c().func_180664_k();
        final BlockRenderLayer gadgetLayer = MinecraftForgeClient.getRenderLayer();

        // The layer is restored in finally, so an exception while rendering cannot leave Forge on
        // the material's layer.
        ForgeHooksClient.setRenderLayer(targetLayer);
        try {
            GlStateManager.func_179114_b(90.0f, 0.0f, 1.0f, 0.0f);
            renderModel(getModelForState(dispatcher, state), previewState, brightness);
        } finally {
            ForgeHooksClient.setRenderLayer(gadgetLayer);
        }
        return true;
    }

    public static boolean append(
            final BlockRendererDispatcher dispatcher,
            final IBlockState state,
            final ItemStack output,
            final IBlockAccess world,
            final BlockPos pos,
            final BlockPos renderPos,
            final BufferBuilder buffer
    ) {
        // Unlike render, this also requires a tag and rejects an air material, returning false so
        // nothing is appended for an empty block.
        if (!(state.func_177230_c() instanceof IEditableBlock) || !(state instanceof IExtendedBlockState) || !output.func_77942_o()) {
            return false;
        }
        final IBlockState actualState = getMaterial(output);
        if (actualState.func_177230_c() == Blocks.field_150350_a) {
            return false;
        }
        final IBlockState previewState = getPreview(state, actualState);
        appendModel(dispatcher, previewState, actualState, world, pos, renderPos, buffer);
        return true;
    }

    public static void appendPlacement(
            final BlockRendererDispatcher dispatcher,
            final IBlockState state,
            final ItemStack output,
            final PlacementPreviewAccess world,
            final BlockPos pos,
            final BufferBuilder buffer
    ) {
        // The state is resolved through world at pos, and the block's extended state is then built
        // from it. This means the model sees properties as a placed block would. renderPos is pos
        // itself here.
        final IBlockState actualState = state.func_185899_b(world, pos);
        final IBlockState previewState = state.func_177230_c().getExtendedState(actualState, world, pos);
        appendModel(dispatcher, previewState, getMaterial(output), world, pos, pos, buffer);
    }

    private static void appendModel(
            final BlockRendererDispatcher dispatcher,
            final IBlockState previewState,
            final IBlockState actualState,
            final IBlockAccess world,
            final BlockPos pos,
            final BlockPos renderPos,
            final BufferBuilder buffer
    ) {
        final BlockRenderLayer gadgetLayer = MinecraftForgeClient.getRenderLayer();
        // appendModel always takes the material block's own layer and has no air fallback like the
        // one in render.
        ForgeHooksClient.setRenderLayer(actualState.func_177230_c().func_180664_k());
        try {
            GadgetPreviewBuffer.appendModel(getModelForState(dispatcher, previewState), previewState, actualState, world, pos, renderPos, buffer);
        } finally {
            ForgeHooksClient.setRenderLayer(gadgetLayer);
        }
    }

    private static IBakedModel getModelForState(final BlockRendererDispatcher dispatcher, final IBlockState state) {
        // The model is looked up by the clean state; the extended properties are passed when quads are requested.
        final IBlockState modelState = state instanceof IExtendedBlockState
                ? ((IExtendedBlockState) state).getClean()
                : state;
        return dispatcher.func_184389_a(modelState);
    }

    /**
     * Builds the preview access after writing the material's placement state into the output's block entity tag.
     */
    public static PlacementPreviewAccess createPlacementAccess(
            final World world,
            final BlockPos pos,
            final IBlockState proposedState,
            final ItemStack output,
            final EntityPlayer player,
            final EnumFacing face,
            final float hitX,
            final float hitY,
            final float hitZ
    ) {
        // When the tag holds BlockEntityTag, this compound is the one inside output. The state
        // written below therefore changes output in place.
        final NBTTagCompound tileData = output.func_77978_p().func_74775_l("BlockEntityTag");
        final ItemStack materialStack = new ItemStack(tileData.func_74775_l("stack"));
        final Block block = Block.func_149634_a(materialStack.func_77973_b());
        final ItemStack oldHand = player.func_184614_ca();
        // The material stack is put in the main hand while the block computes its placement state,
        // so the state is computed as if the player held the material. The old item is restored in
        // finally even if the call throws.
        player.func_184611_a(EnumHand.MAIN_HAND, materialStack);
        final IBlockState actualState;
        try {
            actualState = block.func_180642_a(
                    world,
                    pos,
                    face,
                    hitX,
                    hitY,
                    hitZ,
                    materialStack.func_77960_j(),
                    player
            );
        } finally {
            // Restore the player's held item.
            player.func_184611_a(EnumHand.MAIN_HAND, oldHand);
        }
        tileData.func_74782_a("state", NBTUtil.func_190009_a(new NBTTagCompound(), actualState));

        // For editable cubes, OPAQUECUBE and FULLCUBE are set from the computed material state.
        // Other editable blocks keep the proposed state unchanged.
        final IBlockState correctedState = proposedState.func_177230_c() instanceof BlockEditableCube
                ? proposedState
                .func_177226_a(BlockEditableCube.OPAQUECUBE, actualState.func_185914_p())
                .func_177226_a(BlockEditableCube.FULLCUBE, !actualState.func_185917_h())
                : proposedState;
        return new PlacementPreviewAccess(world, pos, correctedState, output);
    }

    /**
     * Returns air when the stack has no tag. Otherwise it reads the "state" compound under
     * BlockEntityTag, which createPlacementAccess writes.
     */
    private static IBlockState getMaterial(final ItemStack output) {
        if (!output.func_77942_o()) {
            return Blocks.field_150350_a.func_176223_P();
        }
        return NBTUtil.func_190008_d(output.func_77978_p().func_74775_l("BlockEntityTag").func_74775_l("state"));
    }

    /**
     * Casts without checking. Callers pass only states already checked to be editable blocks with
     * extended states, as render and append do. With air, no material is set and the plain state
     * is returned.
     */
    private static IBlockState getPreview(final IBlockState state, final IBlockState actualState) {
        if (actualState.func_177230_c() == Blocks.field_150350_a) {
            return state;
        }

        final IUnlistedProperty<IBlockState> property = ((IEditableBlock) state.func_177230_c()).getStateProperty();
        return ((IExtendedBlockState) state).withProperty(property, actualState);
    }

    private static void renderModel(
            final IBakedModel model,
            final IBlockState previewState,
            final float brightness
    ) {
        // Every face's quads are drawn first, then the quads with no face, all with model seed 0.
        final BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
        for (final EnumFacing face : EnumFacing.values()) {
            renderQuads(buffer, model.func_188616_a(previewState, face, 0L), face, brightness);
        }
        renderQuads(buffer, model.func_188616_a(previewState, null, 0L), null, brightness);
    }

    /**
     * Each quad is its own tessellator batch: it is begun, its vertex data is added, brightness is
     * applied to all three colour channels, a normal is set from the face, and it is drawn. A quad
     * with no face of its own uses side. When both are null the quad is skipped, because no normal
     * can be chosen. For example, UP gives a normal of (0, 1, 0).
     */
    private static void renderQuads(final BufferBuilder buffer, final List<BakedQuad> quads, @Nullable final EnumFacing side, final float brightness) {
        final Tessellator tessellator = Tessellator.func_178181_a();
        for (final BakedQuad quad : quads) {
            final EnumFacing quadSide = quad.func_178210_d() != null ? quad.func_178210_d() : side;
            if (quadSide == null) {
                continue;
            }
            buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176599_b);
            buffer.func_178981_a(quad.func_178209_a());
            buffer.func_178990_f(brightness, brightness, brightness);
            final Vec3i normal = quadSide.func_176730_m();
            buffer.func_178975_e(normal.func_177958_n(), normal.func_177956_o(), normal.func_177952_p());
            tessellator.func_78381_a();
        }
    }
}
