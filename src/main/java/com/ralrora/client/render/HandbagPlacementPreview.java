/*
 * Each time the game draws the block selection highlight, this checks whether the held handbag
 * would place a block at the targeted spot and, if so, draws a see-through copy of that block
 * there. onDrawBlockHighlight filters out unusable situations and picks the position with
 * getPlacementPosition and canMergeSlab. It then runs the same placement checks the game uses and
 * works out the block state while the output stack is briefly in the player's hand. render writes
 * the block's quads into the shared tessellator buffer through a PlacementPreviewAccess or an
 * integration path, and applyTransparency scales their alpha. It can also capture a
 * PlacementPreviewOutline from that buffer, then draws and turns back off the blend, alpha test,
 * polygon offset and lightmap it enabled.
 */
package com.ralrora.client.render;

import com.ralrora.config.HandbagClientConfig;
import com.ralrora.integration.HandbagIntegration;
import com.ralrora.item.HandbagMode;
import com.ralrora.item.ItemHandbag;
import com.ralrora.item.ItemRegistry;
import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagOutputs;
import com.ralrora.storage.HandbagStorage;

import java.nio.ByteBuffer;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemSlab;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.opengl.GL11;

/**
 * Draws a transparent preview of the block that the selected handbag
 * configuration would place at the targeted position.
 */
@Mod.EventBusSubscriber(modid = "ralrora", value = Side.CLIENT)
public final class HandbagPlacementPreview {
    /**
     * Each vertex alpha byte is multiplied by this.
     */
    private static final float PREVIEW_ALPHA = 0.4F;
    /**
     * Passed as both factor and units of the polygon offset. This pulls the preview's depth
     * towards the camera, so it wins the depth test against the surfaces of existing blocks it
     * overlaps instead of flickering with them.
     */
    private static final float POLYGON_OFFSET = -1.0F;

    /**
     * Only static handlers live here; the annotation registers the class on the client event bus.
     */
    private HandbagPlacementPreview() {
        // Static event owner.
    }

    /**
     * Every failed check returns without drawing, so the preview only appears where the game would
     * accept the placement. The event is never cancelled, so the normal highlight still draws.
     */
    @SubscribeEvent
    public static void onDrawBlockHighlight(DrawBlockHighlightEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = event.getPlayer();
        RayTraceResult hit = event.getTarget();
        // There is no preview while a screen is open, for spectators, or when the ray hits an
        // entity or nothing.
        if (mc.field_71462_r != null || player.func_175149_v() || hit == null
                || hit.field_72313_a != RayTraceResult.Type.BLOCK) {
            return;
        }

        // The main hand wins when it holds a handbag; otherwise the off hand is used, and the next
        // test rejects it when neither hand holds one.
        EnumHand hand = player.func_184614_ca().func_77973_b() == ItemRegistry.HANDBAG
                ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND;
        ItemStack stack = player.func_184586_b(hand);
        // Handbags in RANDOM mode get no preview.
        if (stack.func_77973_b() != ItemRegistry.HANDBAG
                || HandbagStorage.getMode(stack) == HandbagMode.RANDOM) {
            return;
        }

        HandbagConfiguration configuration = HandbagStorage.getSelectedConfiguration(stack);
        if (configuration == null || !configuration.isAvailable()) {
            return;
        }
        ItemStack output = HandbagOutputs.getResult(configuration);
        // Only block items can be previewed; any other result ends here.
        if (!(output.func_77973_b() instanceof ItemBlock)) {
            return;
        }

        World world = player.field_70170_p;
        ItemBlock itemBlock = (ItemBlock) output.func_77973_b();
        BlockPos position = getPlacementPosition(world, itemBlock, output, hit);
        IBlockState existingState = world.func_180495_p(position);
        // This is checked against whatever already occupies the chosen position. It is true only
        // for a single slab of the same variant, and it decides both the space check and the state
        // drawn below.
        boolean canMergeSlab = itemBlock instanceof ItemSlab
                && itemBlock.func_179223_d() instanceof BlockSlab
                && canMergeSlab((BlockSlab) itemBlock.func_179223_d(), existingState, output);
        // These mirror the game's placement rules: Y from 0 to world height minus one, inside the
        // world border, a modifiable block, and the player allowed to edit that position from the
        // hit side.
        if (position.func_177956_o() < 0 || position.func_177956_o() >= world.func_72800_K()
                || !world.func_175723_af().func_177746_a(position)
                || !world.func_175660_a(player, position)
                || !player.func_175151_a(position, hit.field_178784_b, output)) {
            return;
        }
        if (itemBlock instanceof ItemSlab) {
            // Slabs also need edit rights on the block beside the hit face, even when the chosen
            // position is the hit block itself.
            BlockPos slabReplacePosition = hit.func_178782_a().func_177972_a(hit.field_178784_b);
            if (!player.func_175151_a(slabReplacePosition, hit.field_178784_b, output)) {
                return;
            }
        }
        // A merged slab fills the rest of an existing block, so only entities inside that full
        // cube can block it. Other blocks use the world's normal may-place check with the hit
        // side.
        if (canMergeSlab) {
            AxisAlignedBB collisionBox = Block.field_185505_j.func_186670_a(position);
            if (!world.func_72855_b(collisionBox)) {
                return;
            }
        } else if (!world.func_190527_a(itemBlock.func_179223_d(), position, false, hit.field_178784_b, null)) {
            return;
        }

        // Hit point relative to the hit block.
        float hitX = (float) (hit.field_72307_f.field_72450_a - hit.func_178782_a().func_177958_n());
        // For a hit at y 64.5 on a block at y 64 this gives 0.5, the in-block offset that
        // getStateForPlacement expects.
        float hitY = (float) (hit.field_72307_f.field_72448_b - hit.func_178782_a().func_177956_o());
        float hitZ = (float) (hit.field_72307_f.field_72449_c - hit.func_178782_a().func_177952_p());
        // The output stack goes into the hand so state logic that reads the held item sees the
        // block being placed. The finally block puts the handbag back even if the lookup throws.
        player.func_184611_a(hand, output);
        IBlockState state;
        try {
            // A merging slab is drawn as the opposite half of the existing one, so a BOTTOM slab
            // at the position yields a TOP state and only the added half shows. Other blocks use
            // their own placement state with metadata taken from the output's damage.
            state = canMergeSlab
                    ? existingState.func_177226_a(BlockSlab.field_176554_a,
                            existingState.func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.BOTTOM
                                    ? BlockSlab.EnumBlockHalf.TOP : BlockSlab.EnumBlockHalf.BOTTOM)
                    : itemBlock.func_179223_d().getStateForPlacement(world, position, hit.field_178784_b,
                            hitX, hitY, hitZ, itemBlock.func_77647_b(output.func_77960_j()), player, hand);
        } finally {
            player.func_184611_a(hand, stack);
        }
        render(mc, player, configuration, output, state, position, hit, event.getPartialTicks());
    }

    /**
     * For slabs, this prefers a spot where the new slab joins an existing one. That is the hit
     * block itself when clicking the top of a bottom slab or the underside of a top slab, and
     * otherwise the block beside the hit face. Everything else falls back to
     * ItemHandbag.getPlacementPosition with the hit block and side.
     */
    private static BlockPos getPlacementPosition(World world, ItemBlock itemBlock,
                                                 ItemStack output, RayTraceResult hit) {
        if (itemBlock instanceof ItemSlab && itemBlock.func_179223_d() instanceof BlockSlab) {
            BlockSlab slab = (BlockSlab) itemBlock.func_179223_d();
            IBlockState hitState = world.func_180495_p(hit.func_178782_a());
            if (canMergeSlab(slab, hitState, output)) {
                BlockSlab.EnumBlockHalf half = hitState.func_177229_b(BlockSlab.field_176554_a);
                if ((hit.field_178784_b == EnumFacing.UP && half == BlockSlab.EnumBlockHalf.BOTTOM)
                        || (hit.field_178784_b == EnumFacing.DOWN && half == BlockSlab.EnumBlockHalf.TOP)) {
                    return hit.func_178782_a();
                }
            }
            // This covers clicking a face whose neighbouring block is a single slab of the same
            // variant, whatever its half.
            BlockPos adjacent = hit.func_178782_a().func_177972_a(hit.field_178784_b);
            if (canMergeSlab(slab, world.func_180495_p(adjacent), output)) {
                return adjacent;
            }
        }
        return ItemHandbag.getPlacementPosition(world, hit.func_178782_a(), hit.field_178784_b);
    }

    /**
     * True only for a non-double block of this very slab whose variant equals the one the output
     * stack places. The half is not checked here; callers handle it.
     */
    private static boolean canMergeSlab(BlockSlab slab, IBlockState state, ItemStack output) {
        return !slab.func_176552_j()
                && state.func_177230_c() == slab
                && state.func_177229_b(slab.func_176551_l()) == slab.func_185674_a(output);
    }

    /**
     * Quads are written in world coordinates and the matrix is translated by the negated
     * interpolated player position. The buffer is begun once, filled by one of three paths, and
     * finished in the finally block, since a buffer left building makes the next begin on the
     * shared tessellator throw.
     */
    private static void render(Minecraft mc, EntityPlayer player, HandbagConfiguration configuration,
                               ItemStack output, IBlockState state, BlockPos position,
                               RayTraceResult hit, float partialTicks) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        PlacementPreviewAccess access;
        if (configuration.getIntegration() == HandbagIntegration.BLOCKCRAFTERY
                && HandbagIntegration.BLOCKCRAFTERY.isModLoaded()) {
            // The Blockcraftery access decides the state that is rendered at the position.
            access = createBlockcrafteryAccess(player, position, state, output, hit);
            state = access.func_180495_p(position);
        } else {
            access = new PlacementPreviewAccess(player.field_70170_p, position, state, output);
        }
        // The current layer is saved so the finally block can restore it after the loop below
        // changes it.
        BlockRenderLayer vanillaRenderLayer = MinecraftForgeClient.getRenderLayer();
        // The eye position is interpolated for the partial tick.
        double cameraX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks;
        // Example: last tick Y 64, current Y 65 and partial tick 0.25 give 64.25.
        double cameraY = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partialTicks;
        double cameraZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks;

        // The block quads carry atlas UVs and lightmap coordinates, so the atlas must be bound and
        // the lightmap enabled.
        mc.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        mc.field_71460_t.func_180436_i();

        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(-cameraX, -cameraY, -cameraZ);
        GlStateManager.func_179147_l();
        // Colour uses ordinary alpha blending, while the framebuffer alpha takes the source alpha
        // unchanged.
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE,
                GlStateManager.DestFactor.ZERO);
        GlStateManager.func_179141_d();
        // Depth writes are off so the translucent preview does not hide what is drawn after it.
        GlStateManager.func_179132_a(false);
        GlStateManager.func_179088_q();
        GlStateManager.func_179136_a(POLYGON_OFFSET, POLYGON_OFFSET);

        // This stays null unless the config asks for an outline; the finally block draws it only
        // when set.
        PlacementPreviewOutline outline = null;
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176600_a);
        try {
            BlockRendererDispatcher dispatcher = mc.func_175602_ab();
            if (configuration.getIntegration() == HandbagIntegration.ARCHITECTURECRAFT
                    && HandbagIntegration.ARCHITECTURECRAFT.isModLoaded()) {
                appendArchitectureCraft(state, player, position, output, hit, buffer);
            } else if (configuration.getIntegration() == HandbagIntegration.BLOCKCRAFTERY
                    && HandbagIntegration.BLOCKCRAFTERY.isModLoaded()) {
                appendBlockcraftery(dispatcher, state, output, access, position, buffer);
            } else {
                // Only draw the layers the block actually renders in.
                for (BlockRenderLayer layer : BlockRenderLayer.values()) {
                    if (!state.func_177230_c().canRenderInLayer(state, layer)) {
                        continue;
                    }
                    // Forge's layer is set per pass so models that choose quads by layer return
                    // only that layer's quads.
                    ForgeHooksClient.setRenderLayer(layer);
                    dispatcher.func_175018_a(state, position, access, buffer);
                }
            }
            // This runs once on the filled buffer, so it covers the quads of every path and layer.
            applyTransparency(buffer);
            if (HandbagClientConfig.rendering.renderPlacementPreviewOutline) {
                // Collect the outline edges from the quads written to the buffer.
                outline = PlacementPreviewOutline.capture(buffer);
            }
        } finally {
            try {
                // Drawing resets the buffer, so the outline must be captured before this call. The
                // outline reuses the tessellator only after the quads are drawn.
                tessellator.func_78381_a();
                if (outline != null) {
                    outline.render(tessellator);
                }
            } finally {
                // Restores the setup in reverse, even when drawing throws.
                ForgeHooksClient.setRenderLayer(vanillaRenderLayer);
                GlStateManager.func_179136_a(0.0F, 0.0F);
                GlStateManager.func_179113_r();
                GlStateManager.func_179132_a(true);
                GlStateManager.func_179118_c();
                GlStateManager.func_179084_k();
                GlStateManager.func_179121_F();
                mc.field_71460_t.func_175072_h();
            }
        }
    }

    /**
     * Forge strips this method when ArchitectureCraft is absent, so render calls it only after the
     * isModLoaded check. The hit offsets match those in onDrawBlockHighlight, and a null model
     * leaves the buffer empty.
     */
    @Optional.Method(modid = "architecturecraft")
    private static void appendArchitectureCraft(IBlockState state, EntityPlayer player,
                                                BlockPos position, ItemStack output,
                                                RayTraceResult hit, BufferBuilder buffer) {
        IBakedModel model = ArchitectureCraftGadgetPreview.createPlacementModel(state,
                player.field_70170_p, position, output, player, hit.field_178784_b,
                (float) (hit.field_72307_f.field_72450_a - hit.func_178782_a().func_177958_n()),
                (float) (hit.field_72307_f.field_72448_b - hit.func_178782_a().func_177956_o()),
                (float) (hit.field_72307_f.field_72449_c - hit.func_178782_a().func_177952_p()));
        if (model != null) {
            GadgetPreviewBuffer.appendModel(model, state, null, player.field_70170_p, position, position, buffer);
        }
    }

    /**
     * Blockcraftery builds an access from the same placement inputs, and render takes the drawn
     * state from it.
     */
    @Optional.Method(modid = "blockcraftery")
    private static PlacementPreviewAccess createBlockcrafteryAccess(EntityPlayer player,
                                                                    BlockPos position,
                                                                    IBlockState state,
                                                                    ItemStack output,
                                                                    RayTraceResult hit) {
        return BlockcrafteryGadgetPreview.createPlacementAccess(player.field_70170_p, position, state,
                output, player, hit.field_178784_b,
                (float) (hit.field_72307_f.field_72450_a - hit.func_178782_a().func_177958_n()),
                (float) (hit.field_72307_f.field_72448_b - hit.func_178782_a().func_177956_o()),
                (float) (hit.field_72307_f.field_72449_c - hit.func_178782_a().func_177952_p()));
    }

    /**
     * The same access that supplied the state is used to write the quads.
     */
    @Optional.Method(modid = "blockcraftery")
    private static void appendBlockcraftery(BlockRendererDispatcher dispatcher, IBlockState state,
                                            ItemStack output, PlacementPreviewAccess access,
                                            BlockPos position, BufferBuilder buffer) {
        BlockcrafteryGadgetPreview.appendPlacement(dispatcher, state, output, access,
                position, buffer);
    }

    /**
     * Scales each vertex's alpha byte in place. stride is the vertex size in bytes and alpha is
     * the fourth colour byte, so in a 28-byte format with colour at 12, vertex 2 has its alpha at
     * 2*28+15 = 71.
     */
    private static void applyTransparency(BufferBuilder buffer) {
        ByteBuffer data = buffer.func_178966_f();
        int stride = buffer.func_178973_g().func_177338_f();
        int alphaOffset = buffer.func_178973_g().func_177340_e() + 3;
        for (int vertex = 0; vertex < buffer.func_178989_h(); vertex++) {
            int alphaIndex = vertex * stride + alphaOffset;
            // The mask reads the signed byte as 0 to 255, so an opaque 255 stored as -1 becomes
            // 0.4*255 = 102.
            data.put(alphaIndex, (byte) (PREVIEW_ALPHA * (data.get(alphaIndex) & 0xFF)));
        }
    }
}
