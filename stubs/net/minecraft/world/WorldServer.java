// Stand-in for Minecraft 1.12.2's WorldServer: block changes reach the client next server tick.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.*;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketBlockChange;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class WorldServer extends World {
    public WorldServer() { super(false); }
    public void func_152344_a(Runnable task) { FMLCommonHandler.instance().schedule(Side.SERVER, task); } // addScheduledTask

    /**
     * Sends to every connected player, not only those watching that chunk as Minecraft does.
     */
    @Override public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
        func_152344_a(() -> {
            TileEntity tile = func_175625_s(pos);
            Packet<?> tilePacket = tile == null ? null : tile.func_189518_D_();
            for (EntityPlayer player : field_73010_i) {
                if (!(player instanceof EntityPlayerMP)) continue;
                ((EntityPlayerMP) player).field_71135_a.func_147359_a(new SPacketBlockChange(this, pos));
                ((EntityPlayerMP) player).field_71135_a.func_147359_a(tilePacket);
            }
        });
    }
}
