// Stand-in for Minecraft 1.12.2's NetHandlerPlayServer: sendPacket hands it to the client at once.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class NetHandlerPlayServer implements INetHandler {
    public EntityPlayerMP field_147369_b; // player

    public NetHandlerPlayServer(EntityPlayerMP player) { field_147369_b = player; }
    public void func_147359_a(Packet<?> packet) { if (packet != null) FMLCommonHandler.instance().runOn(Side.CLIENT, () -> packet.func_148833_a(null)); } // sendPacket
}
