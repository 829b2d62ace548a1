/*
 * Server-to-client message that copies the server's enabled integrations and four behaviour flags
 * onto the client. The wire layout is one int followed by four booleans, and fromBytes and toBytes
 * must keep that exact order. On arrival, the handler applies both values inside one task on the
 * client thread, so client code never sees the integrations updated without the flags.
 */
package com.ralrora.network;

import com.ralrora.config.HandbagServerConfig;
import com.ralrora.integration.HandbagIntegration;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class PacketHandbagIntegrationsSync implements IMessage
{
    /**
     * Passed unchanged to HandbagIntegration.setClientEnabledIntegrations, whose code defines how
     * the int is read.
     */
    private int enabledIntegrations;
    private boolean cleanupFrames;
    private boolean pickupAbsorption;
    private boolean inventoryCleanup;
    private boolean creativeSupply;

    /**
     * The network layer uses this constructor before fromBytes, so every field starts at 0 or
     * false until the buffer is read.
     */
    public PacketHandbagIntegrationsSync()
    {
    }

    public PacketHandbagIntegrationsSync(int enabledIntegrations, boolean cleanupFrames, boolean pickupAbsorption, boolean inventoryCleanup, boolean creativeSupply)
    {
        this.enabledIntegrations = enabledIntegrations;
        this.cleanupFrames = cleanupFrames;
        this.pickupAbsorption = pickupAbsorption;
        this.inventoryCleanup = inventoryCleanup;
        this.creativeSupply = creativeSupply;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // The reads must run in the same order as the writes in toBytes; swapping two booleans
        // would silently swap two client behaviours.
        this.enabledIntegrations = buf.readInt();
        this.cleanupFrames = buf.readBoolean();
        this.pickupAbsorption = buf.readBoolean();
        this.inventoryCleanup = buf.readBoolean();
        this.creativeSupply = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(this.enabledIntegrations);
        buf.writeBoolean(this.cleanupFrames);
        buf.writeBoolean(this.pickupAbsorption);
        buf.writeBoolean(this.inventoryCleanup);
        buf.writeBoolean(this.creativeSupply);
    }

    public static final class Handler implements IMessageHandler<PacketHandbagIntegrationsSync, IMessage>
    {
        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(PacketHandbagIntegrationsSync message, MessageContext context)
        {
            // onMessage runs off the client's main thread, so both setters are queued to run
            // there.
            Minecraft.func_71410_x().func_152344_a(() -> {
                HandbagIntegration.setClientEnabledIntegrations(message.enabledIntegrations);
                HandbagServerConfig.setClientBehavior(message.cleanupFrames, message.pickupAbsorption, message.inventoryCleanup, message.creativeSupply);
            });
            return null;
        }
    }
}
