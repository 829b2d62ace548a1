package com.ralrora.gui;

import com.ralrora.network.HandbagPacketHelper;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * Builds the handbag screen's container and screen. The hand comes as the x coordinate
 * (EnumHand ordinal), since the screen belongs to a held item and not to a block.
 */
public final class HandbagGuiHandler implements IGuiHandler
{
    public static final int HANDBAG = 0;

    @Override
    @Nullable
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
    {
        EnumHand hand = getHand(id, player, x);
        return hand == null ? null : new ContainerHandbag(hand);
    }

    @Override
    @Nullable
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
    {
        EnumHand hand = getHand(id, player, x);
        return hand == null ? null : new GuiHandbag(new ContainerHandbag(hand), player, hand);
    }

    /** Null for an unknown id or hand, or when that hand holds no handbag. */
    @Nullable
    private static EnumHand getHand(int id, EntityPlayer player, int x)
    {
        if (id != HANDBAG || x < 0 || x >= EnumHand.values().length)
        {
            return null;
        }
        EnumHand hand = EnumHand.values()[x];
        return HandbagPacketHelper.getHeldHandbag(player, hand) == null ? null : hand;
    }
}
