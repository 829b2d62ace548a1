// Stand-in for Forge 1.12.2's SimpleNetworkWrapper: a mod channel. Each message is written to a ByteBuf
// (discriminator byte + toBytes), then on the receiving side read into a new instance (no-arg constructor,
// fromBytes) and handed to the handler registered for that side, inside FMLCommonHandler.runOn(thatSide).
// Single player: one server player (FMLCommonHandler.players.get(0)) and one client; delivery is immediate.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private static final class Registration {
        final Class<? extends IMessage> type;
        final IMessageHandler<IMessage, ? extends IMessage> handler;

        @SuppressWarnings("unchecked")
        Registration(Class<? extends IMessage> type, IMessageHandler<?, ?> handler) {
            this.type = type;
            this.handler = (IMessageHandler<IMessage, ? extends IMessage>) handler;
        }
    }

    private final String channelName;
    private final Map<Class<?>, Byte> discriminators = new HashMap<Class<?>, Byte>();
    private final Map<Side, Map<Byte, Registration>> handlers = new HashMap<Side, Map<Byte, Registration>>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
        handlers.put(Side.CLIENT, new HashMap<Byte, Registration>());
        handlers.put(Side.SERVER, new HashMap<Byte, Registration>());
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        try {
            registerMessage(handler.getDeclaredConstructor().newInstance(), type, discriminator, side);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create handler " + handler.getName(), e);
        }
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> type, int discriminator, Side side) {
        Byte id = Byte.valueOf((byte) discriminator);
        Byte known = discriminators.get(type);
        if (known != null && !known.equals(id)) {
            throw new IllegalArgumentException(type.getName() + " already has discriminator " + known + " on " + channelName);
        }
        discriminators.put(type, id);
        handlers.get(side).put(id, new Registration(type, handler));
    }

    /** Client → server, as the logged-in server player. Dropped while no player is logged in. */
    public void sendToServer(IMessage message) {
        if (FMLCommonHandler.instance().players.isEmpty()) {
            return;
        }
        deliver(encode(message), Side.SERVER, FMLCommonHandler.instance().players.get(0));
    }

    /** Server → that player's client (the single client). */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(encode(message), Side.CLIENT, player);
    }

    /** Server → every client: the single client, while a player is logged in. */
    public void sendToAll(IMessage message) {
        if (FMLCommonHandler.instance().players.isEmpty()) {
            return;
        }
        deliver(encode(message), Side.CLIENT, FMLCommonHandler.instance().players.get(0));
    }

    private ByteBuf encode(IMessage message) {
        Byte id = discriminators.get(message.getClass());
        if (id == null) {
            throw new IllegalArgumentException(message.getClass().getName() + " is not registered on " + channelName);
        }
        ByteBuf buffer = Unpooled.buffer();
        buffer.writeByte(id.byteValue());
        message.toBytes(buffer);
        return buffer;
    }

    /** Reads the buffer into a new message on side and runs its handler there; a reply goes back the other way. */
    private void deliver(final ByteBuf buffer, final Side side, final EntityPlayerMP player) {
        final Registration registration = handlers.get(side).get(Byte.valueOf(buffer.readByte()));
        if (registration == null) {
            // Real Forge drops a packet no handler on that side is registered for.
            return;
        }
        FMLCommonHandler.instance().runOn(side, new Runnable() {
            @Override
            public void run() {
                IMessage message;
                try {
                    message = registration.type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create message " + registration.type.getName(), e);
                }
                message.fromBytes(buffer);
                MessageContext context = new MessageContext(side == Side.SERVER ? player.field_71135_a : null, side);
                IMessage reply = registration.handler.onMessage(message, context);
                if (reply != null) {
                    if (side == Side.SERVER) {
                        sendTo(reply, player);
                    } else {
                        sendToServer(reply);
                    }
                }
            }
        });
    }
}
