/*
 * Links handbag configuration with Blockcraftery editable frames. addOptions offers one option for
 * each registered editable block. pickConfiguration reads the material disguising a placed frame
 * and pairs it with the frame item. configure applies a material to a placed frame by briefly
 * holding a one-item copy in the player's main hand and activating the tile as if clicked. On
 * success it syncs the tile; on failure it removes the block.
 */
package com.ralrora.integration;

import com.ralrora.network.HandbagNetwork;
import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagOutputs;

import epicsquid.blockcraftery.block.IEditableBlock;
import epicsquid.blockcraftery.tile.TileEditableBlock;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class BlockcrafteryIntegration
{
    private BlockcrafteryIntegration()
    {
    }

    public static void addOptions(List<HandbagConfigurationOption> options)
    {
        // Every registered block is scanned, so mods added later are included without a fixed
        // list.
        for (Block block : ForgeRegistries.BLOCKS.getValuesCollection())
        {
            if (!(block instanceof IEditableBlock))
            {
                continue;
            }

            Item item = Item.func_150898_a(block);
            HandbagConfigurationProvider.addOption(
                    options,
                    new HandbagConfigurationOption(
                            new ItemStack(item),
                            HandbagIntegration.BLOCKCRAFTERY));
        }
    }

    public static @Nullable HandbagConfiguration pickConfiguration(
            World world,
            BlockPos pos,
            ItemStack frame)
    {
        TileEntity tile = world.func_175625_s(pos);

        // Both the placed tile and the requested frame item must be editable for a configuration
        // to exist.
        if (!(tile instanceof TileEditableBlock)
                || !(Block.func_149634_a(frame.func_77973_b()) instanceof IEditableBlock))
        {
            return null;
        }

        ItemStack material = HandbagOutputs.getBlockcrafteryMaterial(
                tile.func_189515_b(new NBTTagCompound()));

        // A material that is itself an editable block is rejected, so a frame can never be picked
        // as disguised by another frame.
        if (!HandbagConfigurationProvider.isConfigurationMaterial(material)
                || Block.func_149634_a(material.func_77973_b()) instanceof IEditableBlock)
        {
            return null;
        }

        // The result is a plain frame item with no NBT; the material is recorded separately in the
        // configuration.
        ItemStack result = new ItemStack(frame.func_77973_b());
        return new HandbagConfiguration(
                material,
                result,
                HandbagIntegration.BLOCKCRAFTERY,
                0);
    }

    public static boolean configure(
            World world,
            BlockPos pos,
            EntityPlayer player,
            EnumFacing side,
            float hitX,
            float hitY,
            float hitZ,
            ItemStack material)
    {
        TileEntity tile = world.func_175625_s(pos);

        if (!(tile instanceof TileEditableBlock))
        {
            return false;
        }

        ItemStack originalMainHand = player.func_184614_ca();
        // A copy of count 1 lets activate consume or change it without touching the caller's
        // stack.
        ItemStack temporaryMaterial = material.func_77946_l();
        temporaryMaterial.func_190920_e(1);
        player.func_184611_a(EnumHand.MAIN_HAND, temporaryMaterial);

        try
        {
            boolean configured = ((TileEditableBlock) tile).activate(
                    world,
                    pos,
                    world.func_180495_p(pos),
                    player,
                    EnumHand.MAIN_HAND,
                    side,
                    hitX,
                    hitY,
                    hitZ);

            if (configured)
            {
                // The sync happens only after a successful activation, so clients see the new
                // disguise.
                HandbagNetwork.syncPlacedTile(world, pos, tile);
            }

            if (!configured)
            {
                // A failed activation clears the whole block at pos, not just the tile's state.
                world.func_175698_g(pos);
            }

            return configured;
        } finally
        {
            // Runs even if activate throws, so the player's real main-hand stack is always
            // restored.
            player.func_184611_a(EnumHand.MAIN_HAND, originalMainHand);
        }
    }
}
