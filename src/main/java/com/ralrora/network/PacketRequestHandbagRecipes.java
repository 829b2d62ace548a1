/*
 * Client-to-server request carrying an NBT tag that describes the recipe data the client wants. On
 * the server world thread, the handler passes the tag to FutureMcRecipeCache.resolveRequests and
 * sends the result back as a PacketHandbagRecipesSync to the requesting player only.
 */
package com.ralrora.network;

import com.ralrora.integration.FutureMcRecipeCache;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class PacketRequestHandbagRecipes implements IMessage
{
    private NBTTagCompound data;

    public PacketRequestHandbagRecipes()
    {
        // The network layer uses this constructor before fromBytes replaces the tag.
        this.data = new NBTTagCompound();
    }

    public PacketRequestHandbagRecipes(NBTTagCompound data)
    {
        this.data = data.func_74737_b();
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        NBTTagCompound read = ByteBufUtils.readTag(buf);
        // A missing or unreadable tag becomes an empty compound, so resolveRequests is never given
        // null.
        this.data = read == null ? new NBTTagCompound() : read;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeTag(buf, this.data);
    }

    public static final class Handler implements IMessageHandler<PacketRequestHandbagRecipes, IMessage>
    {
        @Override
        public IMessage onMessage(final PacketRequestHandbagRecipes message, MessageContext context)
        {
            final EntityPlayerMP player = context.getServerHandler().field_147369_b;
            // The requests are resolved and the reply is built inside the scheduled task, so both
            // happen on the world thread rather than the network thread.
            player.func_71121_q().func_152344_a(() -> HandbagNetwork.INSTANCE.sendTo(new PacketHandbagRecipesSync(FutureMcRecipeCache.resolveRequests(message.data)), player));
            return null;
        }
    }
}
