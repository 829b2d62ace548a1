package com.ralrora.gui;

import com.ralrora.network.HandbagPacketHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.EnumHand;

/**
 * Server and client side of the handbag screen. It has no slots: the screen only shows the
 * handbag held in the hand it was opened from, and requests that name a hand are checked against
 * it.
 */
public final class ContainerHandbag extends Container
{
    private final EnumHand hand;

    public ContainerHandbag(EnumHand hand)
    {
        this.hand = hand;
    }

    public EnumHand getHand()
    {
        return hand;
    }

    /** The screen closes once that hand no longer holds a handbag. */
    @Override
    public boolean func_75145_c(EntityPlayer player)
    {
        return HandbagPacketHelper.getHeldHandbag(player, hand) != null;
    }
}
