// Stand-in for Forge 1.12.2's IGuiHandler: makes a mod GUI's server element (a Container) and client
// element (a GuiScreen) from an id and a position.
package net.minecraftforge.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler {
    Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z);

    Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z);
}
