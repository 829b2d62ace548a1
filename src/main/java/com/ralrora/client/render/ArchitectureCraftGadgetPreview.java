/*
 * Builds baked models of ArchitectureCraft shapes from block entity data carried in an item stack,
 * for use in gadget previews. createModel loads that data into a throwaway TileShape bound to a
 * world and position, then renders the shape into a RenderTargetBaked. createPlacementModel starts
 * from a fresh shape read from the stack and orients it as if it were placed against a clicked
 * face. It then writes the result into a copy of the stack and passes that copy to createModel.
 * render draws the model directly, rotated a quarter turn about Y.
 */
package com.ralrora.client.render;

import com.ralrora.integration.ArchitectureCraftIntegration;
import com.elytradev.architecture.client.proxy.ClientProxy;
import com.elytradev.architecture.client.render.target.RenderTargetBaked;
import com.elytradev.architecture.common.helpers.Trans3;
import com.elytradev.architecture.common.helpers.Vector3;
import com.elytradev.architecture.common.tile.TileShape;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Creates a Building Gadgets-compatible baked model from ArchitectureCraft's live preview configuration.
 */
@SideOnly(Side.CLIENT)
public final class ArchitectureCraftGadgetPreview {
    private ArchitectureCraftGadgetPreview() {
    }

    /**
     * Returns false without touching GL state when no model can be built. Otherwise it rotates the
     * current matrix with no push or pop, so the caller owns the matrix state. The model is drawn
     * with the given brightness and a white colour.
     */
    public static boolean render(
            final BlockRendererDispatcher dispatcher,
            final IBlockState state,
            final float brightness,
            final World world,
            final BlockPos pos,
            final ItemStack output
    ) {
        final IBakedModel model = createModel(state, world, pos, output);
        if (model == null) {
            return false;
        }

        GlStateManager.func_179114_b(90.0f, 0.0f, 1.0f, 0.0f);
        dispatcher.func_175019_b().func_187495_a(
                state,
                model,
                brightness,
                1.0f,
                1.0f,
                1.0f
        );
        return true;
    }

    @Nullable
    public static IBakedModel createModel(
            final IBlockState state,
            final World world,
            final BlockPos pos,
            final ItemStack output
    ) {
        // The tag may be null here. The short-circuit on the has-tag check keeps it from being
        // dereferenced when the stack carries none.
        final NBTTagCompound tag = output.func_77978_p();
        if (!output.func_77942_o() || !tag.func_74764_b("BlockEntityTag")) {
            return null;
        }
        // PreviewShape makes the one-argument transformation forward the state passed here, so
        // every use of that overload during rendering sees the supplied state.
        final TileShape shape = new PreviewShape(state);
        shape.func_145839_a(tag.func_74775_l("BlockEntityTag"));
        shape.func_145834_a(world);
        shape.func_174878_a(pos);

        // A tag that leaves the shape without a shape or without a base block state yields no
        // model.
        if (!shape.hasShape() || !shape.hasBaseBlockState()) {
            return null;
        }

        final RenderTargetBaked target = new RenderTargetBaked();
        // The block-centre transform is composed with the shape's local-to-global transform for
        // state, so the model is placed around the centre of the block.
        final Trans3 t = Trans3.blockCenter.t(shape.localToGlobalTransformation(Vector3.zero, state));
        ClientProxy.SHAPE_RENDER_DISPATCHER.renderShapeTE(shape, target, t, true, shape.hasSecondaryBlockState(), -1, -1);
        return target.getBakedModel();
    }

    @Nullable
    public static IBakedModel createPlacementModel(
            final IBlockState state,
            final World world,
            final BlockPos pos,
            final ItemStack output,
            final EntityPlayer player,
            final EnumFacing face,
            final float hitX,
            final float hitY,
            final float hitZ
    ) {
        // Here the data comes from the whole stack rather than from a tag, and a plain TileShape
        // is enough because createModel rebuilds a PreviewShape from the saved result.
        final TileShape shape = new TileShape();
        shape.func_145834_a(world);
        shape.func_174878_a(pos);
        shape.readFromItemStack(output);
        if (!shape.hasShape() || !shape.hasBaseBlockState()) {
            return null;
        }

        // Hit coordinates are relative to the clicked anchor block. Example: on face UP with
        // offset (0,1,0), a hit at (0.5, 1.0, 0.5) gives (0, -0.5, 0), the bottom centre of the
        // new block.
        final Vec3i faceOffset = face.func_176730_m();
        // The hit point measured from the centre of pos.
        final Vector3 hitVector = new Vector3(
                hitX - faceOffset.func_177958_n() - 0.5d,
                hitY - faceOffset.func_177956_o() - 0.5d,
                hitZ - faceOffset.func_177952_p() - 0.5d
        );
        // The anchor is the clicked block, one step from pos against face.
        final BlockPos anchorPos = pos.func_177972_a(face.func_176734_d());
        final IBlockState anchorState = world.func_180495_p(anchorPos);
        final TileEntity anchorTile = world.func_175625_s(anchorPos);

        shape.getShape().orientOnPlacement(player, shape, anchorPos, anchorState, anchorTile, face, hitVector);
        // Texture orientation is applied after the shape is oriented. The shape is then saved into
        // a copy, so the caller's output stack keeps its own tag.
        ArchitectureCraftIntegration.applyTextureOrientation(shape, output);
        final ItemStack preview = output.func_77946_l();
        preview.func_77983_a("BlockEntityTag", shape.func_189515_b(new NBTTagCompound()));
        return createModel(state, world, pos, preview);
    }

    /**
     * Ties a fixed block state to the shape so the overload without a state still transforms
     * against that state.
     */
    private static final class PreviewShape extends TileShape {
        private final IBlockState state;

        private PreviewShape(final IBlockState state) {
            this.state = state;
        }

        @Override
        public Trans3 localToGlobalTransformation(final Vector3 origin) {
            return super.localToGlobalTransformation(origin, state);
        }
    }
}
