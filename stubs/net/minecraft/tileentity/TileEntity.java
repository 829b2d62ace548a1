// Stand-in for Minecraft 1.12.2's TileEntity.
package net.minecraft.tileentity;

import java.util.*;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public abstract class TileEntity {
    private static final Map<ResourceLocation, Class<? extends TileEntity>> field_190562_f = new HashMap<>(); // REGISTRY

    protected World field_145850_b; // world
    protected BlockPos field_174879_c = BlockPos.field_177992_a; // pos
    protected boolean field_145846_f; // tileEntityInvalid

    public static void func_190560_a(String id, Class<? extends TileEntity> clazz) { field_190562_f.put(new ResourceLocation(id), clazz); } // register

    public static ResourceLocation func_190559_a(Class<? extends TileEntity> clazz) { // getKey
        return field_190562_f.entrySet().stream().filter(e -> e.getValue() == clazz).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public void func_145834_a(World world) { field_145850_b = world; } // setWorld
    public void func_174878_a(BlockPos pos) { field_174879_c = pos.func_185334_h(); } // setPos

    public void func_145839_a(NBTTagCompound compound) { // readFromNBT
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        ResourceLocation id = func_190559_a(getClass());
        // An unregistered class is written without "id" here; Minecraft's TileEntity throws a
        // RuntimeException for a class missing from its registry.
        if (id != null) compound.func_74778_a("id", id.toString());
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    /**
     * Does nothing here; Minecraft's markDirty marks the chunk dirty and updates comparator output
     * around the tile.
     */
    public void func_70296_d() { } // markDirty
    public boolean func_145837_r() { return field_145846_f; } // isInvalid
    public void func_145843_s() { field_145846_f = true; } // invalidate
    public void func_145829_t() { field_145846_f = false; } // validate
    public SPacketUpdateTileEntity func_189518_D_() { return null; } // getUpdatePacket
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) { }
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) { return oldState.func_177230_c() != newState.func_177230_c(); }
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return false; }
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return null; }
}
