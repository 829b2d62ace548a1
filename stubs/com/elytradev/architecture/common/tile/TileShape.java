// Stand-in for ArchitectureCraft's TileShape: shape, materials and orientation, in NBT.
package com.elytradev.architecture.common.tile;
import com.elytradev.architecture.common.helpers.*;
import com.elytradev.architecture.common.shape.*;
import net.minecraft.block.*;
import net.minecraft.block.state.*;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
public class TileShape extends TileEntity {
    private EnumShape shape;
    private IBlockState baseBlockState, secondaryBlockState;
    private int side, turn, offsetX, disconnected, orient;
    public static TileShape get(IBlockAccess world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        return tile instanceof TileShape ? (TileShape) tile : null;
    }
    public boolean hasShape() { return shape != null; }
    public EnumShape getShape() { return shape; }
    public boolean hasBaseBlockState() { return isSolid(baseBlockState); }
    public IBlockState getBaseBlockState() { return baseBlockState; }
    public boolean hasSecondaryBlockState() { return isSolid(secondaryBlockState); }
    private static boolean isSolid(IBlockState state) { return state != null && state.func_177230_c() != Blocks.field_150350_a; }
    public void setShape(EnumShape shape) { this.shape = shape; }
    public void setBaseBlockState(IBlockState state) { this.baseBlockState = state; }
    public int getSide() { return side; }
    public void setSide(int side) { this.side = side; }
    public int getTurn() { return turn; }
    public void setTurn(int turn) { this.turn = turn; }
    public int getOrient() { return orient; }
    public void readFromItemStack(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag != null) { shape = EnumShape.forId(tag.func_74762_e("Shape")); baseBlockState = readState(tag, "BaseName", "BaseData"); }
    }
    public Trans3 localToGlobalTransformation(Vector3 origin) { return localToGlobalTransformation(origin, field_145850_b == null ? null : field_145850_b.func_180495_p(field_174879_c)); }
    public Trans3 localToGlobalTransformation(Vector3 origin, IBlockState state) { return new Trans3(origin, Matrix3.sideTurnRotations[side % 6][turn & 3]); }
    @Override public void func_145839_a(NBTTagCompound tag) { // readFromNBT
        super.func_145839_a(tag); shape = tag.func_74764_b("Shape") ? EnumShape.forId(tag.func_74762_e("Shape")) : null;
        baseBlockState = readState(tag, "BaseName", "BaseData"); secondaryBlockState = readState(tag, "Name2", "Data2");
        side = tag.func_74771_c("side"); turn = tag.func_74771_c("turn"); offsetX = tag.func_74771_c("offsetX");
        disconnected = tag.func_74762_e("Disconnected"); orient = tag.func_74762_e("Orient");
    }
    @Override public NBTTagCompound func_189515_b(NBTTagCompound tag) { // writeToNBT
        super.func_189515_b(tag); if (shape != null) tag.func_74768_a("Shape", shape.id);
        writeState(tag, "BaseName", "BaseData", baseBlockState); writeState(tag, "Name2", "Data2", secondaryBlockState);
        tag.func_74774_a("side", (byte) side); tag.func_74774_a("turn", (byte) turn); tag.func_74774_a("offsetX", (byte) offsetX);
        if (disconnected != 0) tag.func_74768_a("Disconnected", disconnected);
        tag.func_74768_a("Orient", orient);
        return tag;
    }
    private static IBlockState readState(NBTTagCompound tag, String nameKey, String dataKey) {
        Block block = tag.func_74764_b(nameKey) ? Block.func_149684_b(tag.func_74779_i(nameKey)) : null;
        return block == null ? null : block.func_176203_a(tag.func_74762_e(dataKey));
    }
    private static void writeState(NBTTagCompound tag, String nameKey, String dataKey, IBlockState state) {
        if (state == null) return;
        tag.func_74778_a(nameKey, String.valueOf(state.func_177230_c().getRegistryName()));
        tag.func_74768_a(dataKey, state.func_177230_c().func_176201_c(state));
    }
}
