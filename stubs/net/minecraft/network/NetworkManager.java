// Stand-in for Minecraft 1.12.2's NetworkManager: the connection handed to TileEntity.onDataPacket (nothing more).
package net.minecraft.network;

public class NetworkManager {
}
