// Stand-in for Building Gadgets' GadgetExchanger.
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
public class GadgetExchanger extends GadgetGeneric {
    public static ItemStack getGadget(EntityPlayer player) { return getGadget(player, GadgetExchanger.class); }
    public static List<BlockPos> getExchangePositions(EntityPlayer player, ItemStack gadget) {
        List<BlockPos> positions = new ArrayList<>(); RayTraceResult lookingAt = VectorTools.getLookingAt(player, false);
        if (lookingAt == null || lookingAt.field_72313_a != RayTraceResult.Type.BLOCK) return positions;
        World world = player.field_70170_p; BlockPos pos = lookingAt.func_178782_a(); IBlockState first = world.func_180495_p(pos);
        // Walks from the hit block inward, against the hit face, while each state equals the first
        // one, unlike the mod's exchanger, whose exchange modes pick blocks such as a surface
        // around the hit.
        for (int i = 0; i < getToolRange(gadget) && world.func_180495_p(pos) == first; i++) {
            positions.add(pos); pos = pos.func_177972_a(lookingAt.field_178784_b.func_176734_d());
        }
        return positions;
    }
    public boolean exchange(EntityPlayer player, ItemStack gadget) {
        World world = player.field_70170_p; IBlockState state = GadgetUtils.getToolBlock(gadget);
        if (state.func_177230_c() == Blocks.field_150350_a) return false;
        boolean exchanged = false;
        for (BlockPos pos : getExchangePositions(player, gadget)) { if (exchangeBlock(world, player, pos, state.func_185899_b(world, pos))) exchanged = true; }
        return exchanged;
    }
    public boolean exchangeBlock(World world, EntityPlayer player, BlockPos pos, IBlockState setBlock) {
        IBlockState current = world.func_180495_p(pos);
        if (current == setBlock || current.func_177230_c() == Blocks.field_150350_a || world.func_175625_s(pos) != null) return false;
        ItemStack itemStack = InventoryManipulation.getSilkTouchDrop(setBlock);
        if (itemStack.func_190926_b()) itemStack = setBlock.func_177230_c().getPickBlock(setBlock, null, world, pos, player);
        if (itemStack.func_190926_b()) return false;
        boolean useConstructionPaste = false;
        if (InventoryManipulation.countItem(itemStack, player, world) <= 0) {
            if (InventoryManipulation.countPaste(player) <= 0) return false;
            useConstructionPaste = true;
        }
        boolean paid = useConstructionPaste ? InventoryManipulation.usePaste(player, 1) : InventoryManipulation.useItem(itemStack, player, 1, world);
        if (!paid) return false;
        return world.func_72838_d(new BlockBuildEntity(world, pos, player, setBlock, 3, setBlock, useConstructionPaste));
    }
}
