// Stand-in for Minecraft 1.12.2's SPacketBlockChange.
package net.minecraft.network.play.server;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.network.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SPacketBlockChange implements Packet<INetHandler> {
    private final BlockPos blockPosition;
    public IBlockState field_148883_d; // blockState

    public SPacketBlockChange(World world, BlockPos pos) { this.blockPosition = pos; field_148883_d = world.func_180495_p(pos); }

    /**
     * The handler is unused; Minecraft's packet hands itself to the handler's handleBlockChange.
     */
    @Override public void func_148833_a(INetHandler handler) {
        World world = Minecraft.func_71410_x().field_71441_e;
        if (world != null) world.func_180501_a(blockPosition, field_148883_d, 3);
    }
}
