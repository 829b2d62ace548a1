// Stand-in for Minecraft 1.12.2's NetworkManager.
package net.minecraft.network;

public class NetworkManager {
}
