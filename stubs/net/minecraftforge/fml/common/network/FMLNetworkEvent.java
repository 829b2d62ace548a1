// Stand-in for Forge 1.12.2's FMLNetworkEvent: connection events (the host posts the disconnect on the client).
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLNetworkEvent extends Event {
    /** The client left the server (posted on the client side). */
    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
    }
}
