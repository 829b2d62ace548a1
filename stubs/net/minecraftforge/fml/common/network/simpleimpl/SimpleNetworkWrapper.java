// Stand-in for Forge 1.12.2's SimpleNetworkWrapper: a message is written to a ByteBuf (discriminator + toBytes),
// read into a new instance on the other side and handled there inside FMLCommonHandler.runOn(thatSide); a reply
// goes back. Single player: the server player is FMLCommonHandler.players.get(0), one client; delivery is immediate.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final Map<Class<?>, Integer> ids = new HashMap<Class<?>, Integer>();
    private final Map<String, Class<? extends IMessage>> types = new HashMap<String, Class<? extends IMessage>>();
    private final Map<String, IMessageHandler<IMessage, ?>> handlers = new HashMap<String, IMessageHandler<IMessage, ?>>();

    /**
     * channelName is ignored here, while Forge uses it to name the network channel the messages
     * travel on.
     */
    public SimpleNetworkWrapper(String channelName) {
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int id, Side side) {
        ids.put(type, id);
        types.put(side + "" + id, type);
        try {
            handlers.put(side + "" + id, (IMessageHandler<IMessage, ?>) handler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(handler.getName(), e);
        }
    }

    @Override public String toString() { return types.toString(); } // host-readable: the registered messages by side and id

    public void sendToServer(IMessage message) {
        if (!FMLCommonHandler.instance().players.isEmpty()) deliver(message, Side.SERVER, FMLCommonHandler.instance().players.get(0));
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT, player);
    }

    /**
     * Only the first listed player gets the message in this stub, whereas Forge's sendToAll sends
     * it to every connected player.
     */
    public void sendToAll(IMessage message) {
        if (!FMLCommonHandler.instance().players.isEmpty()) deliver(message, Side.CLIENT, FMLCommonHandler.instance().players.get(0));
    }

    private void deliver(IMessage sent, final Side side, final EntityPlayerMP player) {
        final ByteBuf buffer = Unpooled.buffer();
        buffer.writeByte(ids.get(sent.getClass()));
        sent.toBytes(buffer);
        final String key = side + "" + buffer.readByte();
        if (!handlers.containsKey(key)) return; // no handler on that side: dropped, as Forge does
        FMLCommonHandler.instance().runOn(side, new Runnable() {
            @Override
            public void run() {
                IMessage message;
                try {
                    message = types.get(key).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                message.fromBytes(buffer);
                IMessage reply = handlers.get(key).onMessage(message, new MessageContext(side == Side.SERVER ? player.field_71135_a : null, side));
                if (reply != null && side == Side.SERVER) sendTo(reply, player);
                else if (reply != null) sendToServer(reply);
            }
        });
    }
}
