// Stand-in for Minecraft 1.12.2's SPacketUpdateTileEntity.
package net.minecraft.network.play.server;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.*;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SPacketUpdateTileEntity implements Packet<INetHandler> {
    private final BlockPos blockPos;
    private final int tileEntityType;
    private final NBTTagCompound nbt;

    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound nbt) { this.blockPos = pos; this.tileEntityType = type; this.nbt = nbt; }

    /**
     * Every tile gets onDataPacket here; Forge's client handler reads vanilla tile types through
     * readFromNBT instead.
     */
    @Override public void func_148833_a(INetHandler handler) {
        World world = Minecraft.func_71410_x().field_71441_e;
        TileEntity tile = world == null ? null : world.func_175625_s(blockPos);
        if (tile != null) tile.onDataPacket(new NetworkManager(), new SPacketUpdateTileEntity(blockPos, tileEntityType, nbt.func_74737_b()));
    }
}
