// Stand-in for ArchitectureCraft's ItemShape.
package com.elytradev.architecture.common.block;
import com.elytradev.architecture.common.helpers.*;
import com.elytradev.architecture.common.tile.*;
import net.minecraft.block.*;
import net.minecraft.block.state.*;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
public class ItemShape extends ItemBlock {
    public ItemShape(Block block) { super(block); }
    @Override public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side,
            float hitX, float hitY, float hitZ, IBlockState newState) {
        if (!world.func_180501_a(pos, newState, 3)) return false; // setBlockState: no BlockEntityTag is applied here
        TileShape tile = TileShape.get(world, pos);
        if (tile != null) {
            tile.readFromItemStack(stack);
            if (tile.hasShape()) {
                Vec3i offset = side.func_176730_m(); BlockPos anchor = pos.func_177972_a(side.func_176734_d());
                tile.getShape().orientOnPlacement(player, tile, anchor, world.func_180495_p(anchor), world.func_175625_s(anchor), side,
                        new Vector3(hitX - offset.func_177958_n() - 0.5, hitY - offset.func_177956_o() - 0.5, hitZ - offset.func_177952_p() - 0.5));
            }
            tile.func_70296_d(); // markDirty
        }
        return true;
    }
}
