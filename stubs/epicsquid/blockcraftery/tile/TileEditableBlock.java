// Stand-in for Blockcraftery's TileEditableBlock.
package epicsquid.blockcraftery.tile;
import epicsquid.blockcraftery.block.*;
import net.minecraft.block.*;
import net.minecraft.block.state.*;
import net.minecraft.entity.player.*;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
public class TileEditableBlock extends TileEntity {
    private ItemStack stack = ItemStack.field_190927_a;
    private IBlockState state;
    public IBlockState getMaterialState() { return state; }
    public boolean activate(World world, BlockPos pos, IBlockState blockState, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        ItemStack held = player.func_184586_b(hand);
        Block block = held.func_190926_b() ? Blocks.field_150350_a : Block.func_149634_a(held.func_77973_b());
        if (state != null || block == Blocks.field_150350_a || block instanceof IEditableBlock) return false;
        state = block.func_180642_a(world, pos, side, hitX, hitY, hitZ, held.func_77960_j(), player);
        stack = held.func_77946_l(); stack.func_190920_e(1);
        if (!player.func_184812_l_()) held.func_190918_g(1);
        func_70296_d(); // markDirty
        return true;
    }
    @Override public void func_145839_a(NBTTagCompound tag) { // readFromNBT
        super.func_145839_a(tag); stack = new ItemStack(tag.func_74775_l("stack"));
        state = tag.func_74764_b("state") ? NBTUtil.func_190008_d(tag.func_74775_l("state")) : null;
        if (state != null && state.func_177230_c() == Blocks.field_150350_a) state = null;
    }
    @Override public NBTTagCompound func_189515_b(NBTTagCompound tag) { // writeToNBT
        super.func_189515_b(tag);
        if (state != null) {
            tag.func_74782_a("state", NBTUtil.func_190009_a(new NBTTagCompound(), state));
            tag.func_74782_a("stack", stack.func_77955_b(new NBTTagCompound()));
        }
        return tag;
    }
}
