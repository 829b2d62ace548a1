// Stand-in for Building Gadgets' BlockBuildEntity: after LIFE ticks places (mode 1), removes (2) or swaps (3) its block.
package com.direwolf20.buildinggadgets.common.entities;
import com.direwolf20.buildinggadgets.common.tools.*;
import net.minecraft.block.*;
import net.minecraft.block.state.*;
import net.minecraft.entity.*;
import net.minecraft.entity.item.*;
import net.minecraft.entity.player.*;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
public class BlockBuildEntity extends Entity {
    public static final int LIFE = 10;
    private World world;
    private BlockPos setPos;
    private IBlockState setBlock, originalSetBlock;
    private EntityPlayer spawnedBy;
    private int toolMode = 1;
    private boolean useConstructionPaste;
    private int age;
    public BlockBuildEntity(World world) { super(world); this.world = world; }
    public BlockBuildEntity(World world, BlockPos spawnPos, EntityPlayer player, IBlockState spawnBlock, int toolMode,
            IBlockState actualSpawnBlock, boolean constrPaste) {
        this(world); setPos = spawnPos; setBlock = spawnBlock; originalSetBlock = actualSpawnBlock; spawnedBy = player;
        this.toolMode = toolMode; useConstructionPaste = constrPaste;
        func_70107_b(spawnPos.func_177958_n(), spawnPos.func_177956_o(), spawnPos.func_177952_p()); // setPosition
    }
    /**
     * Registers no data parameters here, whereas the mod's entity registers some to sync its block
     * and paste flag to clients.
     */
    @Override protected void func_70088_a() { } // entityInit
    public int getToolMode() { return toolMode; }
    public boolean getUsingConstructionPaste() { return useConstructionPaste; }
    public IBlockState getSetBlock() { return setBlock; }
    @Override public void func_70071_h_() { if (++age >= LIFE) setDespawning(); } // onUpdate
    public void setDespawning() {
        if (field_70128_L) return;
        func_70106_y(); // setDead
        if (world.field_72995_K || setPos == null || setBlock == null) return;
        if (toolMode == 2) {
            ItemStack drop = InventoryManipulation.getSilkTouchDrop(world.func_180495_p(setPos)); world.func_175698_g(setPos);
            if (!drop.func_190926_b()) {
                world.func_72838_d(new EntityItem(world, setPos.func_177958_n() + 0.5, setPos.func_177956_o() + 0.5, setPos.func_177952_p() + 0.5, drop));
            }
        } else if (toolMode == 3) {
            world.func_175698_g(setPos);
            world.func_72838_d(new BlockBuildEntity(world, setPos, spawnedBy, setBlock, 1, originalSetBlock, useConstructionPaste));
        } else {
            world.func_180501_a(setPos, setBlock, 3); // setBlockState
            BlockPos below = setPos.func_177972_a(EnumFacing.DOWN); Block block = setBlock.func_177230_c();
            block.func_189540_a(setBlock, world, setPos, world.func_180495_p(below).func_177230_c(), below); // neighborChanged
        }
    }
    @Override protected void func_70037_a(NBTTagCompound compound) { // readEntityFromNBT
        setPos = new BlockPos(compound.func_74762_e("setX"), compound.func_74762_e("setY"), compound.func_74762_e("setZ"));
        setBlock = NBTUtil.func_190008_d(compound.func_74775_l("setBlock"));
        originalSetBlock = NBTUtil.func_190008_d(compound.func_74775_l("originalBlock"));
        if (setBlock.func_177230_c() == Blocks.field_150350_a) setBlock = null;
        toolMode = compound.func_74762_e("mode"); useConstructionPaste = compound.func_74762_e("paste") != 0;
        age = compound.func_74762_e("age");
    }
    @Override protected void func_70014_b(NBTTagCompound compound) { // writeEntityToNBT
        if (setPos != null) {
            compound.func_74768_a("setX", setPos.func_177958_n()); compound.func_74768_a("setY", setPos.func_177956_o()); compound.func_74768_a("setZ", setPos.func_177952_p());
        }
        if (setBlock != null) {
            compound.func_74782_a("setBlock", NBTUtil.func_190009_a(new NBTTagCompound(), setBlock));
            compound.func_74782_a("originalBlock", NBTUtil.func_190009_a(new NBTTagCompound(), originalSetBlock));
        }
        compound.func_74768_a("mode", toolMode); compound.func_74768_a("paste", useConstructionPaste ? 1 : 0);
        compound.func_74768_a("age", age);
    }
}
