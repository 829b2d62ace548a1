// Stand-in for Minecraft 1.12.2's ItemBlock (with Forge's placeBlockAt).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block field_150939_a; // block

    /**
     * The first ItemBlock built for a block claims it in the map; vanilla fills this map only at
     * item registration.
     */
    public ItemBlock(Block block) { field_150939_a = block; if (!field_179220_a.containsKey(block)) field_179220_a.put(block, this); }
    public Block func_179223_d() { return field_150939_a; } // getBlock

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) pos = pos.func_177972_a(facing);
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b() || !player.func_175151_a(pos, facing, stack) || !world.func_190527_a(field_150939_a, pos, false, facing, null)) {
            return EnumActionResult.FAIL;
        }
        IBlockState state = field_150939_a.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()), player, hand);
        // Vanilla plays the block's place sound before shrinking; no sound here.
        if (placeBlockAt(stack, player, world, pos, facing, hitX, hitY, hitZ, state)) stack.func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }

    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side,
            float hitX, float hitY, float hitZ, IBlockState newState) {
        if (!world.func_180501_a(pos, newState, 11)) return false;
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == field_150939_a) { func_179224_a(world, player, pos, stack); field_150939_a.func_180633_a(world, pos, state, player, stack); }
        return true;
    }

    public static boolean func_179224_a(World world, EntityPlayer player, BlockPos pos, ItemStack stack) {
        NBTTagCompound supplied = stack.func_179543_a("BlockEntityTag");
        TileEntity tile = world.func_175625_s(pos);
        // Vanilla also refuses op-only tile entities for players who can't use command blocks; no
        // such check here.
        if (world.field_72995_K || supplied == null || tile == null) return false;
        NBTTagCompound data = tile.func_189515_b(new NBTTagCompound());
        NBTTagCompound before = data.func_74737_b();
        data.func_179237_a(supplied);
        data.func_74768_a("x", pos.func_177958_n());
        data.func_74768_a("y", pos.func_177956_o());
        data.func_74768_a("z", pos.func_177952_p());
        if (data.equals(before)) return false;
        tile.func_145839_a(data);
        tile.func_70296_d();
        return true;
    }

    @Override public String func_77658_a() { return field_150939_a.func_149739_a(); }
    @Override public String func_77667_c(ItemStack stack) { return field_150939_a.func_149739_a(); }
}
