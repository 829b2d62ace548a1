// Stand-in for Minecraft 1.12.2's EntityPlayerSP: the client player; closing its screen goes through Minecraft,
// which closes the open container on both sides.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    /** The host's constructor. */
    public EntityPlayerSP(World world, String name) {
        super(world, name);
    }

    @Override
    public void func_71053_j() { // closeScreen
        Minecraft.func_71410_x().func_147108_a(null);
        super.func_71053_j();
    }
}
