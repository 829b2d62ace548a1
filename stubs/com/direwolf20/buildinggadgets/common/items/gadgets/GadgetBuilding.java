// Stand-in for Building Gadgets' GadgetBuilding.
package com.direwolf20.buildinggadgets.common.items.gadgets;
import com.direwolf20.buildinggadgets.common.entities.*;
import com.direwolf20.buildinggadgets.common.tools.*;
import java.util.*;
import net.minecraft.block.state.*;
import net.minecraft.entity.player.*;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
public class GadgetBuilding extends GadgetGeneric {
    public static ItemStack getGadget(EntityPlayer player) { return getGadget(player, GadgetBuilding.class); }
    public static List<BlockPos> getBuildPositions(EntityPlayer player, ItemStack gadget) {
        List<BlockPos> positions = new ArrayList<>(); RayTraceResult lookingAt = VectorTools.getLookingAt(player, false);
        if (lookingAt == null || lookingAt.field_72313_a != RayTraceResult.Type.BLOCK) return positions;
        BlockPos pos = lookingAt.func_178782_a();
        // Positions run in one straight line out from the hit face, one per range step, unlike the
        // mod's gadget, whose build modes also lay out columns, walls and surfaces.
        for (int i = 0; i < getToolRange(gadget); i++) { pos = pos.func_177972_a(lookingAt.field_178784_b); positions.add(pos); }
        return positions;
    }
    public boolean build(EntityPlayer player, ItemStack gadget) {
        World world = player.field_70170_p; RayTraceResult lookingAt = VectorTools.getLookingAt(player, false);
        IBlockState state = GadgetUtils.getToolBlock(gadget);
        if (lookingAt == null || lookingAt.field_72313_a != RayTraceResult.Type.BLOCK || state.func_177230_c() == Blocks.field_150350_a) return false;
        IBlockState placeState = state.func_185899_b(world, lookingAt.func_178782_a()); boolean placed = false;
        for (BlockPos pos : getBuildPositions(player, gadget)) { if (world.func_175623_d(pos) && placeBlock(world, player, pos, placeState)) placed = true; }
        return placed;
    }
    public boolean placeBlock(World world, EntityPlayer player, BlockPos pos, IBlockState setBlock) {
        ItemStack itemStack = InventoryManipulation.getSilkTouchDrop(setBlock);
        if (itemStack.func_190926_b() || InventoryManipulation.countItem(itemStack, player, world) <= 0) return false;
        if (!InventoryManipulation.useItem(itemStack, player, 1, world)) return false;
        return world.func_72838_d(new BlockBuildEntity(world, pos, player, setBlock, 1, setBlock, false));
    }
}
