// Stand-in for Minecraft 1.12.2's Packet: passed between the sides as an object.
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
    void func_148833_a(T handler); // processPacket
}
