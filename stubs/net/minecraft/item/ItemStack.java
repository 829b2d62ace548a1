// Stand-in for Minecraft 1.12.2's ItemStack (with Forge's capabilities).
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null); // EMPTY

    private final Item field_151002_e; // item
    private int field_77994_a; // stackSize
    private int field_77991_e; // itemDamage
    private NBTTagCompound field_77990_d; // stackTagCompound
    private ICapabilityProvider capabilities;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int count) { this(block, count, 0); }
    public ItemStack(Block block, int count, int meta) { this(Item.func_150898_a(block), count, meta); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, 0); }
    public ItemStack(Item item, int count, int meta) { this(item, count, meta, null); }

    public ItemStack(Item item, int count, int meta, NBTTagCompound capNBT) {
        field_151002_e = item;
        field_77994_a = count;
        field_77991_e = Math.max(0, meta);
        initCapabilities(capNBT);
    }

    public ItemStack(NBTTagCompound nbt) {
        Item item = Item.func_111206_d(nbt.func_74779_i("id"));
        field_151002_e = item == null ? Items.field_190931_a : item;
        field_77994_a = nbt.func_74771_c("Count");
        field_77991_e = Math.max(0, nbt.func_74765_d("Damage"));
        if (nbt.func_150297_b("tag", 10)) field_77990_d = nbt.func_74775_l("tag");
        initCapabilities(nbt.func_150297_b("ForgeCaps", 10) ? nbt.func_74775_l("ForgeCaps") : null);
    }

    private void initCapabilities(NBTTagCompound capNBT) { if (field_151002_e != null) capabilities = field_151002_e.initCapabilities(this, capNBT); }

    public boolean func_190926_b() { // isEmpty
        return this == field_190927_a || field_151002_e == null || field_151002_e == Items.field_190931_a || field_77994_a <= 0 || field_77991_e > 65535;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : field_151002_e; } // getItem
    public int func_190916_E() { return func_190926_b() ? 0 : field_77994_a; } // getCount
    public void func_190920_e(int count) { field_77994_a = count; } // setCount
    public void func_190917_f(int n) { func_190920_e(field_77994_a + n); } // grow
    public void func_190918_g(int n) { func_190917_f(-n); } // shrink

    public ItemStack func_77979_a(int amount) { // splitStack
        int n = Math.min(amount, field_77994_a);
        ItemStack split = func_77946_l();
        split.func_190920_e(n);
        func_190918_g(n);
        return split;
    }

    public int func_77960_j() { return field_77991_e; } // getMetadata
    public int func_77976_d() { return func_77973_b().getItemStackLimit(this); } // getMaxStackSize
    /**
     * Vanilla also refuses stacking for a damaged item that can take damage; damage is ignored
     * here.
     */
    public boolean func_77985_e() { return func_77976_d() > 1; } // isStackable
    public boolean func_77942_o() { return !func_190926_b() && field_77990_d != null; } // hasTagCompound
    public NBTTagCompound func_77978_p() { return field_77990_d; } // getTagCompound
    public void func_77982_d(NBTTagCompound nbt) { field_77990_d = nbt; } // setTagCompound

    public NBTTagCompound func_190925_c(String key) { // getOrCreateSubCompound
        NBTTagCompound sub = func_179543_a(key);
        if (sub == null) func_77983_a(key, sub = new NBTTagCompound());
        return sub;
    }

    public NBTTagCompound func_179543_a(String key) { // getSubCompound
        return field_77990_d != null && field_77990_d.func_150297_b(key, 10) ? field_77990_d.func_74775_l(key) : null;
    }

    public void func_190919_e(String key) { if (func_179543_a(key) != null) field_77990_d.func_82580_o(key); } // removeSubCompound

    public void func_77983_a(String key, NBTBase value) { // setTagInfo
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        field_77990_d.func_74782_a(key, value);
    }

    /**
     * Unlike Forge, capability data is never written under ForgeCaps, though the NBT constructor
     * reads that key.
     */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        ResourceLocation id = field_151002_e == null ? null : field_151002_e.getRegistryName();
        nbt.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) nbt.func_74782_a("tag", field_77990_d);
        return nbt;
    }

    public ItemStack func_77946_l() { // copy
        // Forge hands the serialized capabilities to the copy; here the copy's capabilities start
        // afresh from null.
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) copy.field_77990_d = field_77990_d.func_74737_b();
        return copy;
    }

    public boolean func_77969_a(ItemStack other) { // isItemEqual
        return !other.func_190926_b() && field_151002_e == other.field_151002_e && field_77991_e == other.field_77991_e;
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) { return a == b || !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b); } // areItemsEqual

    public static boolean func_77970_a(ItemStack a, ItemStack b) { // areItemStackTagsEqual
        // Forge also requires compatible capabilities for equal tags; here only the tag compounds
        // are compared.
        return a.func_190926_b() || b.func_190926_b() ? a.func_190926_b() && b.func_190926_b() : Objects.equals(a.field_77990_d, b.field_77990_d);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) { // areItemStacksEqual
        return a.func_190926_b() || b.func_190926_b() ? a.func_190926_b() && b.func_190926_b() : a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
    }

    public EnumActionResult func_179546_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Calls the item directly; Forge sends server-side calls through its placement hook with
        // block-place events, and vanilla counts a use statistic on success.
        return func_77973_b().func_180614_a(player, world, pos, hand, side, hitX, hitY, hitZ);
    }

    public void func_77945_a(World world, Entity entity, int slot, boolean isSelected) { // updateAnimation
        if (field_151002_e != null) field_151002_e.func_77663_a(this, world, entity, slot, isSelected);
    }

    public String func_82833_r() { // getDisplayName
        NBTTagCompound display = func_179543_a("display");
        // Vanilla also turns a LocName string in the display compound into a translated name; only
        // Name is read here.
        return display != null && display.func_150297_b("Name", 8) ? display.func_74779_i("Name") : func_77973_b().func_77653_i(this);
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return !func_190926_b() && capabilities != null && capabilities.hasCapability(capability, facing);
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return func_190926_b() || capabilities == null ? null : capabilities.getCapability(capability, facing);
    }

    @Override public String toString() { return field_77994_a + "x" + func_77973_b().func_77658_a() + "@" + field_77991_e; }
}
