// Stand-in for Minecraft 1.12.2's EntityItem (with Forge's pickup event).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EntityItem extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    private int field_70292_b; // age
    private int field_145804_b; // pickupDelay
    private String field_145802_g; // owner
    public int lifespan = 6000;

    public EntityItem(World world) { super(world); field_70130_N = 0.25F; field_70131_O = 0.25F; func_70107_b(field_70165_t, field_70163_u, field_70161_v); }
    public EntityItem(World world, double x, double y, double z) { this(world); func_70107_b(x, y, z); }
    public EntityItem(World world, double x, double y, double z, ItemStack stack) { this(world, x, y, z); func_92058_a(stack); }
    @Override protected void func_70088_a() { }

    /**
     * Unlike Minecraft, nothing moves or merges, and no Forge expire event fires, so on the server
     * reaching lifespan kills the item outright.
     */
    @Override public void func_70071_h_() {
        super.func_70071_h_();
        if (field_145804_b > 0 && field_145804_b != 32767) field_145804_b--;
        field_70292_b++;
        if (!field_70170_p.field_72995_K && (field_70292_b >= lifespan || func_92059_d().func_190926_b())) func_70106_y();
    }

    @Override public void func_70100_b_(EntityPlayer player) {
        if (field_70170_p.field_72995_K || field_145804_b > 0) return;
        ItemStack stack = func_92059_d();
        int count = stack.func_190916_E();
        EntityItemPickupEvent event = new EntityItemPickupEvent(player, this);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        boolean allow = event.getResult() == Event.Result.ALLOW;
        ItemStack before = stack.func_77946_l();
        if ((field_145802_g == null || lifespan - field_70292_b <= 200 || field_145802_g.equals(player.func_70005_c_()))
                && (allow || count <= 0 || player.field_71071_by.func_70441_a(stack) || before.func_190916_E() > func_92059_d().func_190916_E())) {
            // Unlike Minecraft, a successful pickup here fires no FML item-pickup event, plays no
            // pickup animation and adds no stat.
            if (stack.func_190926_b()) { func_70106_y(); stack.func_190920_e(count); }
        }
    }

    public ItemStack func_92059_d() { return item; } // getItem
    public void func_92058_a(ItemStack stack) { item = stack; } // setItem
    public String func_145798_i() { return field_145802_g; } // getOwner
    public boolean func_174874_s() { return field_145804_b > 0; } // cannotPickup
    public void func_174867_a(int ticks) { field_145804_b = ticks; } // setPickupDelay
    @Override protected void func_70014_b(NBTTagCompound compound) { } // writeEntityToNBT
    @Override protected void func_70037_a(NBTTagCompound compound) { } // readEntityFromNBT
}
