// Stand-in for Minecraft 1.12.2's EntityPlayerSP: the client player.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World world, String name) { super(world, name); }
    public net.minecraft.util.text.ITextComponent statusMessage; // host-readable: the last status-bar message
    @Override public void func_146105_b(net.minecraft.util.text.ITextComponent message, boolean actionBar) { if (actionBar) statusMessage = message; else func_145747_a(message); } // sendStatusMessage
    @Override public void func_71053_j() { Minecraft.func_71410_x().func_147108_a(null); super.func_71053_j(); } // closeScreen
}
