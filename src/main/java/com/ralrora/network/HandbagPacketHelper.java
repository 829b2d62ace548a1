package com.ralrora.network;

import com.ralrora.gui.ContainerHandbag;
import com.ralrora.item.ItemHandbag;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketSetSlot;
import net.minecraft.util.EnumHand;

/**
 * Checks that packet handlers and the handbag screen share: which hand holds a handbag, which
 * handbag screen is open, and pushing a changed handbag back to the client.
 */
public final class HandbagPacketHelper
{
    private HandbagPacketHelper()
    {
    }

    /** The stack itself, so callers change the handbag in the player's hand. */
    @Nullable
    public static ItemStack getHeldHandbag(EntityPlayer player, EnumHand hand)
    {
        ItemStack stack = player.func_184586_b(hand);
        return stack.func_77973_b() instanceof ItemHandbag ? stack : null;
    }

    /** The open handbag screen's container, only when it was opened from that hand. */
    @Nullable
    public static ContainerHandbag getOpenContainer(EntityPlayer player, EnumHand hand)
    {
        Container open = player.field_71070_bA;
        return open instanceof ContainerHandbag && ((ContainerHandbag) open).getHand() == hand
                ? (ContainerHandbag) open : null;
    }

    /**
     * The player's inventory container covers both hands' slots; comparing it with what was last
     * sent pushes the changed handbag to the client. The client drops that update for the off hand
     * while another container is open, so the off-hand slot (inventory index 40) is then set
     * directly, through window -2.
     */
    public static void sync(EntityPlayer player, EnumHand hand)
    {
        if (hand == EnumHand.OFF_HAND && player.field_71070_bA != player.field_71069_bz)
        {
            ((EntityPlayerMP) player).field_71135_a.func_147359_a(new SPacketSetSlot(-2, 40, player.func_184586_b(hand)));
        }
        else
        {
            player.field_71069_bz.func_75142_b();
        }
    }
}
