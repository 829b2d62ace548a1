// Stand-in for Minecraft 1.12.2's ItemSlab.
package net.minecraft.item;

import net.minecraft.block.*;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.World;

public class ItemSlab extends ItemBlock {
    private final BlockSlab singleSlab;
    private final BlockSlab doubleSlab;

    public ItemSlab(Block block, BlockSlab singleSlab, BlockSlab doubleSlab) {
        super(block);
        this.singleSlab = singleSlab;
        this.doubleSlab = doubleSlab;
        func_77627_a(true);
    }

    @Override public int func_77647_b(int damage) { return damage; }
    @Override public String func_77667_c(ItemStack stack) { return singleSlab.func_150002_b(stack.func_77960_j()); }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b() || !player.func_175151_a(pos.func_177972_a(facing), facing, stack)) return EnumActionResult.FAIL;
        Comparable<?> type = singleSlab.func_185674_a(stack);
        IBlockState state = world.func_180495_p(pos);
        BlockSlab.EnumBlockHalf half = state.func_177230_c() == singleSlab ? state.func_177229_b(BlockSlab.field_176554_a) : null;
        if (half != null && type == variant(state) && facing == (half == BlockSlab.EnumBlockHalf.BOTTOM ? EnumFacing.UP : EnumFacing.DOWN)) return merge(stack, world, pos, state);
        BlockPos next = pos.func_177972_a(facing);
        IBlockState nextState = world.func_180495_p(next);
        if (nextState.func_177230_c() == singleSlab && type == variant(nextState)) return merge(stack, world, next, nextState);
        return super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
    }

    private Comparable<?> variant(IBlockState state) { return state.func_177229_b(singleSlab.func_176551_l()); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private EnumActionResult merge(ItemStack stack, World world, BlockPos pos, IBlockState state) {
        IProperty variant = doubleSlab.func_176551_l();
        IBlockState merged = doubleSlab.func_176223_P().func_177226_a(variant, (Comparable) variant(state));
        AxisAlignedBB box = merged.func_185890_d(world, pos);
        // Vanilla answers SUCCESS without placing when an entity blocks the merge; this stub
        // answers FAIL.
        if (box != null && !world.func_72855_b(box.func_186670_a(pos))) return EnumActionResult.FAIL;
        // No place sound or advancement trigger here, unlike vanilla.
        if (world.func_180501_a(pos, merged, 11)) stack.func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }
}
