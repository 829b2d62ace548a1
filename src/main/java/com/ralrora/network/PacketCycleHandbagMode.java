/*
 * Client-to-server request to advance the mode of the handbag in one hand. Only the hand crosses
 * the wire, as a single boolean, and the handler schedules its work on the player's server world
 * thread. There it checks for an open container and a held handbag for that hand before it moves
 * the stored mode to the next one and syncs the stack back to the client.
 */
package com.ralrora.network;

import com.ralrora.storage.HandbagStorage;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketCycleHandbagMode implements IMessage
{
    private EnumHand hand;

    public PacketCycleHandbagMode()
    {
        // The network layer calls this constructor before fromBytes, so main hand is only a
        // placeholder until the buffer is read.
        this.hand = EnumHand.MAIN_HAND;
    }

    public PacketCycleHandbagMode(EnumHand hand)
    {
        this.hand = hand;
    }

    @Override
    public void fromBytes(ByteBuf buffer)
    {
        // The encoding must mirror toBytes: true stands for the off hand and false for the main
        // hand.
        this.hand = buffer.readBoolean() ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND;
    }

    @Override
    public void toBytes(ByteBuf buffer)
    {
        buffer.writeBoolean(this.hand == EnumHand.OFF_HAND);
    }

    public static class Handler implements IMessageHandler<PacketCycleHandbagMode, IMessage>
    {
        @Override
        public IMessage onMessage(final PacketCycleHandbagMode message, MessageContext context)
        {
            final EntityPlayerMP player = context.getServerHandler().field_147369_b;

            player.func_71121_q().func_152344_a(() -> {
                // Without an open container for this hand, the request is dropped and nothing is
                // sent back.
                if (HandbagPacketHelper.getOpenContainer(player, message.hand) == null)
                {
                    return;
                }

                ItemStack stack = HandbagPacketHelper.getHeldHandbag(player, message.hand);

                if (stack == null)
                {
                    return;
                }

                // The new mode comes from the current one's next(), so each packet moves exactly
                // one step.
                HandbagStorage.setMode(stack, HandbagStorage.getMode(stack).next());
                player.field_71071_by.func_70296_d();
                HandbagPacketHelper.sync(player, message.hand);
            });

            return null;
        }
    }
}
