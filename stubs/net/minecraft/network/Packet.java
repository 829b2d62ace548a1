// Stand-in for Minecraft 1.12.2's Packet. Packets go between the sides of one JVM as objects (no wire form), and
// a server-to-client packet applies itself to the single client when processed.
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
    void func_148833_a(T handler); // processPacket
}
