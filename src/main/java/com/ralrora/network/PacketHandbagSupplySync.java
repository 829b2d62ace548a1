/*
 * Server-to-client message carrying NBT supply data for the local player's handbag supply cache.
 * The tag travels through Forge's ByteBufUtils, and the handler applies it to HandbagSupplyCache
 * on the client thread, but only while a client player exists.
 */
package com.ralrora.network;

import com.ralrora.storage.HandbagSupplyCache;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class PacketHandbagSupplySync implements IMessage
{
    private NBTTagCompound data;

    public PacketHandbagSupplySync()
    {
        // The network layer uses this constructor before fromBytes replaces the tag.
        this.data = new NBTTagCompound();
    }

    public PacketHandbagSupplySync(NBTTagCompound data)
    {
        this.data = data.func_74737_b();
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        NBTTagCompound read = ByteBufUtils.readTag(buf);
        // A null tag from the buffer is replaced with an empty compound, so
        // HandbagSupplyCache.update never receives null.
        this.data = read == null ? new NBTTagCompound() : read;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeTag(buf, this.data);
    }

    public static final class Handler implements IMessageHandler<PacketHandbagSupplySync, IMessage>
    {
        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(PacketHandbagSupplySync message, MessageContext context)
        {
            Minecraft.func_71410_x().func_152344_a(() -> {
                // The player is checked inside the scheduled task, at the moment it runs. If no
                // client player exists, the data is discarded and not kept for later.
                if (Minecraft.func_71410_x().field_71439_g == null)
                {
                    return;
                }
                HandbagSupplyCache.update(Minecraft.func_71410_x().field_71439_g, message.data);
            });
            return null;
        }
    }
}
