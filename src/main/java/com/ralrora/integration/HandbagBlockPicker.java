/*
 * Turns the block under the player's crosshair into a HandbagConfiguration by asking the
 * integrations in a fixed order. Blocks from the ArchitectureCraft and Blockcraftery namespaces
 * are each routed only to their own integration, and a disabled integration gives null for them
 * instead of falling through. Every other block's pick-block stack must be a configuration
 * material, and Chisel is then tried before FutureMC, with the first non-null result winning. Each
 * integration call goes through a wrapper marked @Optional.Method, which Forge strips when the
 * named mod is absent.
 */
package com.ralrora.integration;

import com.ralrora.storage.HandbagConfiguration;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Optional;

public final class HandbagBlockPicker
{
    private HandbagBlockPicker()
    {
    }

    @Nullable
    public static HandbagConfiguration getConfiguration(World world, RayTraceResult target, EntityPlayer player)
    {
        BlockPos pos = target.func_178782_a();
        IBlockState state = world.func_180495_p(pos);
        ResourceLocation name = state.func_177230_c().getRegistryName();
        // With no registry name there is no namespace to route on, so nothing is picked.
        if (name == null)
        {
            return null;
        }

        // This check runs before getPickBlock, because ArchitectureCraft resolves the
        // configuration from the world position and not from a pick-block stack.
        if (name.func_110624_b().equals("architecturecraft"))
        {
            return HandbagIntegration.ARCHITECTURECRAFT.isEnabled()
                ? pickArchitectureCraft(world, pos) : null;
        }

        ItemStack result = state.func_177230_c().getPickBlock(state, target, world, pos, player);
        if (!HandbagConfigurationProvider.isConfigurationMaterial(result))
        {
            return null;
        }
        // Blockcraftery receives both the position and the pick-block stack, and only once that
        // stack has passed the material check.
        if (name.func_110624_b().equals("blockcraftery"))
        {
            return HandbagIntegration.BLOCKCRAFTERY.isEnabled()
                ? pickBlockcraftery(world, pos, result)
                : null;
        }
        // Chisel is asked first, so when both integrations would match, Chisel's configuration is
        // used.
        if (HandbagIntegration.CHISEL.isEnabled())
        {
            HandbagConfiguration chiselConfig = pickChisel(result);
            if (chiselConfig != null)
            {
                return chiselConfig;
            }
        }
        if (HandbagIntegration.FUTUREMC.isEnabled())
        {
            HandbagConfiguration futureMcConfig = pickFutureMc(result);
            if (futureMcConfig != null)
            {
                return futureMcConfig;
            }
        }
        return null;
    }

    @Nullable
    @Optional.Method(modid = "futuremc")
    private static HandbagConfiguration pickFutureMc(ItemStack result)
    {
        return FutureMcIntegration.pickConfiguration(result);
    }

    @Nullable
    @Optional.Method(modid = "chisel")
    private static HandbagConfiguration pickChisel(ItemStack result)
    {
        return ChiselIntegration.pickConfiguration(result);
    }

    @Nullable
    @Optional.Method(modid = "architecturecraft")
    private static HandbagConfiguration pickArchitectureCraft(World world, BlockPos pos)
    {
        return ArchitectureCraftIntegration.pickConfiguration(world, pos);
    }

    @Nullable
    @Optional.Method(modid = "blockcraftery")
    private static HandbagConfiguration pickBlockcraftery(World world, BlockPos pos, ItemStack result)
    {
        return BlockcrafteryIntegration.pickConfiguration(world, pos, result);
    }
}
