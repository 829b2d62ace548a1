// Stand-in for Minecraft 1.12.2's WorldClient: the client world (isRemote); the server's packets fill it in.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    /** The host's constructor: an empty client world. */
    public WorldClient() {
        super(true);
    }
}
