/*
 * Chooses a mod-specific preview renderer for a block state from the namespace of its registry
 * name. It holds a world and an output stack, taken either from a player and the gadget's target
 * or given directly. It also holds a position that the caller sets before render. BlockCraftery
 * blocks, and ArchitectureCraft blocks with a non-empty output, go to their renderers only when
 * that mod is loaded. Anything else returns false without drawing.
 */
package com.ralrora.client.render;

import com.ralrora.integration.BuildingGadgetsTarget;
import com.ralrora.integration.HandbagIntegration;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Overlay-pass dispatcher for BuildingGadgets-compatible preview renderers.
 */
@SideOnly(Side.CLIENT)
public final class BuildingGadgetPreview {
    private final World world;
    private final ItemStack output;
    /**
     * Read only by the ArchitectureCraft path, which builds its shape at this position. It stays
     * null until setPosition is called.
     */
    private BlockPos position;

    public BuildingGadgetPreview(final EntityPlayer player, final ItemStack gadget) {
        world = player.field_70170_p;
        output = BuildingGadgetsTarget.get(gadget);
    }

    public BuildingGadgetPreview(final World world, final ItemStack output) {
        this.world = world;
        this.output = output;
    }

    public void setPosition(@Nullable final BlockPos position) {
        this.position = position;
    }

    public boolean render(
            final BlockRendererDispatcher dispatcher,
            final IBlockState state,
            final float brightness
    ) {
        final ResourceLocation blockId = state.func_177230_c().getRegistryName();
        if (blockId == null) {
            return false;
        }
        // Because the loaded check is made before the call, the integration classes are reached
        // only when their mod is present.
        if (blockId.func_110624_b().equals("blockcraftery") && HandbagIntegration.BLOCKCRAFTERY.isModLoaded()) {
            return BlockcrafteryGadgetPreview.render(dispatcher, state, brightness, output);
        }
        if (blockId.func_110624_b().equals("architecturecraft") && HandbagIntegration.ARCHITECTURECRAFT.isModLoaded() && !output.func_190926_b()) {
            return ArchitectureCraftGadgetPreview.render(dispatcher, state, brightness, world, position, output);
        }
        return false;
    }
}
