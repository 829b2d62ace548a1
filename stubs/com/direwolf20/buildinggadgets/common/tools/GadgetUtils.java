// Stand-in for Building Gadgets' GadgetUtils.
package com.direwolf20.buildinggadgets.common.tools;
import com.direwolf20.buildinggadgets.common.config.*;
import net.minecraft.block.state.*;
import net.minecraft.entity.player.*;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraftforge.items.*;
public class GadgetUtils {
    public static void selectBlock(ItemStack stack, EntityPlayer player) {
        World world = player.field_70170_p; RayTraceResult lookingAt = VectorTools.getLookingAt(player, false);
        if (lookingAt == null || lookingAt.field_72313_a != RayTraceResult.Type.BLOCK) return;
        BlockPos pos = lookingAt.func_178782_a(); IBlockState state = world.func_180495_p(pos);
        if (SyncedConfig.blockBlacklist.contains(state.func_177230_c()) || world.func_175625_s(pos) != null) return;
        setToolBlock(stack, state); setToolActualBlock(stack, state.func_185899_b(world, pos));
    }
    private static void setToolBlock(ItemStack stack, IBlockState state) { setState(stack, "blockstate", state); }
    private static void setToolActualBlock(ItemStack stack, IBlockState state) { setState(stack, "actualblockstate", state); }
    public static IBlockState getToolBlock(ItemStack stack) { return getState(stack, "blockstate"); }
    public static IBlockState getToolActualBlock(ItemStack stack) { return getState(stack, "actualblockstate"); }
    private static void setState(ItemStack stack, String key, IBlockState state) {
        if (state == null) { if (stack.func_77942_o()) stack.func_77978_p().func_82580_o(key); return; }
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74782_a(key, NBTUtil.func_190009_a(new NBTTagCompound(), state));
    }
    private static IBlockState getState(ItemStack stack, String key) {
        if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b(key)) return Blocks.field_150350_a.func_176223_P();
        return NBTUtil.func_190008_d(stack.func_77978_p().func_74775_l(key));
    }
    public static IItemHandler getRemoteInventory(ItemStack gadget, World world, EntityPlayer player) {
        BlockPos pos = getPOSFromNBT(gadget, "boundTE");
        if (pos == null) return null;
        TileEntity tile = world.func_175625_s(pos);
        return tile == null ? null : tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
    }
    public static int relPosToInt(BlockPos start, BlockPos pos) {
        return (pos.func_177958_n() - start.func_177958_n() & 0xFF) << 16 | (pos.func_177956_o() - start.func_177956_o() & 0xFF) << 8 | (pos.func_177952_p() - start.func_177952_p() & 0xFF);
    }
    public static BlockPos relIntToPos(BlockPos start, int encoded) {
        return new BlockPos(start.func_177958_n() + (byte) (encoded >> 16), start.func_177956_o() + (byte) (encoded >> 8), start.func_177952_p() + (byte) encoded);
    }
    public static BlockPos getPOSFromNBT(ItemStack stack, String name) { return stack.func_77942_o() ? getPOSFromNBT(stack.func_77978_p(), name) : null; }
    public static BlockPos getPOSFromNBT(NBTTagCompound tag, String name) {
        if (!tag.func_74764_b(name)) return null;
        NBTTagCompound pos = tag.func_74775_l(name);
        return new BlockPos(pos.func_74762_e("X"), pos.func_74762_e("Y"), pos.func_74762_e("Z"));
    }
    public static void writePOSToNBT(ItemStack stack, BlockPos pos, String name) {
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        writePOSToNBT(stack.func_77978_p(), pos, name);
    }
    public static void writePOSToNBT(NBTTagCompound tag, BlockPos pos, String name) {
        NBTTagCompound compound = new NBTTagCompound(); compound.func_74768_a("X", pos.func_177958_n());
        compound.func_74768_a("Y", pos.func_177956_o()); compound.func_74768_a("Z", pos.func_177952_p()); tag.func_74782_a(name, compound);
    }
}
