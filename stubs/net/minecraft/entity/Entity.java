// Stand-in for Minecraft 1.12.2's Entity (with Forge's entity data).
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.*;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/**
 * Keeps position, rotation and size like Minecraft's Entity, but the constructor registers no base
 * data entries and posts no Forge EntityConstructing event, and no movement, collision or
 * capability code exists.
 */
public abstract class Entity {
    private static int field_70152_a; // nextEntityID

    private final int field_145783_c; // entityId
    public World field_70170_p; // world
    public double field_70169_q, field_70167_r, field_70166_s; // prevPosX/Y/Z
    public double field_70165_t, field_70163_u, field_70161_v; // posX/Y/Z
    public double field_70142_S, field_70137_T, field_70136_U; // lastTickPosX/Y/Z
    public float field_70177_z, field_70125_A; // rotationYaw, rotationPitch
    public float field_70126_B, field_70127_C; // prevRotationYaw, prevRotationPitch
    public boolean field_70128_L; // isDead
    public boolean field_70156_m; // preventEntitySpawning
    public float field_70130_N = 0.6F, field_70131_O = 1.8F; // width, height
    public int field_70173_aa; // ticksExisted
    private AxisAlignedBB field_70121_D; // boundingBox
    protected EntityDataManager field_70180_af; // dataManager
    private NBTTagCompound customEntityData;

    public Entity(World world) {
        field_145783_c = field_70152_a++;
        field_70170_p = world;
        func_70107_b(0.0D, 0.0D, 0.0D);
        field_70180_af = new EntityDataManager(this);
        func_70088_a();
    }

    protected abstract void func_70088_a(); // entityInit
    protected abstract void func_70037_a(NBTTagCompound compound); // readEntityFromNBT
    protected abstract void func_70014_b(NBTTagCompound compound); // writeEntityToNBT
    public void func_70071_h_() { func_70030_z(); } // onUpdate

    /**
     * Unlike Minecraft, only the previous position and rotation are copied here, with no fire,
     * water, portal or out-of-world handling.
     */
    public void func_70030_z() { // onEntityUpdate
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
    }

    public int func_145782_y() { return field_145783_c; } // getEntityId
    public EntityDataManager func_184212_Q() { return field_70180_af; } // getDataManager
    public NBTTagCompound getEntityData() { if (customEntityData == null) customEntityData = new NBTTagCompound(); return customEntityData; }
    public void func_70106_y() { field_70128_L = true; } // setDead
    public World func_130014_f_() { return field_70170_p; } // getEntityWorld

    public void func_70107_b(double x, double y, double z) { // setPosition
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float w = field_70130_N / 2.0F;
        field_70121_D = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) { // setLocationAndAngles
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70126_B = field_70177_z = yaw;
        field_70127_C = field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public AxisAlignedBB func_174813_aQ() { return field_70121_D; } // getEntityBoundingBox
    public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v); } // getPosition
    public EnumFacing func_174811_aO() { return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3); } // getHorizontalFacing
    public float func_70047_e() { return field_70131_O * 0.85F; } // getEyeHeight

    public Vec3d func_174824_e(float partialTicks) { // getPositionEyes
        if (partialTicks == 1.0F) return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
        return new Vec3d(field_70169_q + (field_70165_t - field_70169_q) * partialTicks,
                field_70167_r + (field_70163_u - field_70167_r) * partialTicks + func_70047_e(),
                field_70166_s + (field_70161_v - field_70166_s) * partialTicks);
    }

    public Vec3d func_70040_Z() { return func_70676_i(1.0F); } // getLookVec

    public Vec3d func_70676_i(float partialTicks) { // getLook
        if (partialTicks == 1.0F) return func_174806_f(field_70125_A, field_70177_z);
        return func_174806_f(field_70127_C + (field_70125_A - field_70127_C) * partialTicks, field_70126_B + (field_70177_z - field_70126_B) * partialTicks);
    }

    protected final Vec3d func_174806_f(float pitch, float yaw) { // getVectorForRotation
        float f = (float) Math.cos(-yaw * 0.017453292F - (float) Math.PI);
        float f1 = (float) Math.sin(-yaw * 0.017453292F - (float) Math.PI);
        float f2 = (float) -Math.cos(-pitch * 0.017453292F);
        float f3 = (float) Math.sin(-pitch * 0.017453292F);
        return new Vec3d(f1 * f2, f3, f * f2);
    }

    public void func_70100_b_(EntityPlayer player) { } // onCollideWithPlayer
    public void func_145747_a(ITextComponent component) { } // sendMessage
    /**
     * Returns the untranslated key built from the Java class's simple name, whereas Minecraft uses
     * a custom name if set, or else the registered entity name, translated.
     */
    public String func_70005_c_() { return "entity." + getClass().getSimpleName() + ".name"; } // getName

    @Override public String toString() {
        return getClass().getSimpleName() + "[" + func_145782_y() + ", " + field_70165_t + ", " + field_70163_u + ", " + field_70161_v + "]";
    }
}
