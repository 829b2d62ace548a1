// Stand-in for Minecraft 1.12.2's INetHandler: the receiver of packets on one side.
package net.minecraft.network;

public interface INetHandler {
}
