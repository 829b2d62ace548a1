/*
 * Server-to-client message carrying an NBT snapshot of recipe data. The server builds it in reply
 * to PacketRequestHandbagRecipes, and the client handler passes the tag to
 * FutureMcRecipeCache.applySnapshot on the client thread.
 */
package com.ralrora.network;

import com.ralrora.integration.FutureMcRecipeCache;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class PacketHandbagRecipesSync implements IMessage
{
    private NBTTagCompound data;

    public PacketHandbagRecipesSync()
    {
        // The network layer uses this constructor before fromBytes fills the tag.
        this.data = new NBTTagCompound();
    }

    public PacketHandbagRecipesSync(NBTTagCompound data)
    {
        this.data = data.func_74737_b();
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        NBTTagCompound read = ByteBufUtils.readTag(buf);
        // A null tag from the buffer becomes an empty compound, so applySnapshot always receives a
        // non-null tag.
        this.data = read == null ? new NBTTagCompound() : read;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeTag(buf, this.data);
    }

    public static final class Handler implements IMessageHandler<PacketHandbagRecipesSync, IMessage>
    {
        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(PacketHandbagRecipesSync message, MessageContext context)
        {
            // The cache is updated on the client thread, not on the network thread that calls
            // onMessage.
            Minecraft.func_71410_x().func_152344_a(() -> FutureMcRecipeCache.applySnapshot(message.data));
            return null;
        }
    }
}
