// Stand-in for Minecraft 1.12.2's EntityPlayer (with Forge's reach attribute and openGui).
package net.minecraft.entity.player;

import net.minecraft.entity.*;
import net.minecraft.entity.ai.attributes.*;
import net.minecraft.inventory.*;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer extends EntityLivingBase {
    public static final IAttribute REACH_DISTANCE = new RangedAttribute(null, "generic.reachDistance", 5.0D, 0.0D, 1024.0D).func_111112_h(true);

    public InventoryPlayer field_71071_by = new InventoryPlayer(this); // inventory
    public Container field_71069_bz; // inventoryContainer
    public Container field_71070_bA; // openContainer
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities(); // capabilities
    private final String name;
    private GameType gameType = GameType.SURVIVAL;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        field_71069_bz = new ContainerPlayer(field_71071_by, !world.field_72995_K, this);
        field_71070_bA = field_71069_bz;
    }

    @Override protected void func_70088_a() { }
    @Override protected void func_110147_ax() { func_110140_aT().func_111150_b(REACH_DISTANCE); }
    @Override protected void func_70037_a(NBTTagCompound compound) { }
    @Override protected void func_70014_b(NBTTagCompound compound) { }

    /**
     * Unlike Minecraft, only the Forge tick events, entity collisions and the container check
     * happen here, with no food, sleep, experience or cooldown handling.
     */
    @Override public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        field_71071_by.func_70429_k();
        if (!func_175149_v()) {
            for (Entity entity : field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D))) if (!entity.field_70128_L) entity.func_70100_b_(this);
        }
        if (!field_70170_p.field_72995_K && field_71070_bA != null && !field_71070_bA.func_75145_c(this)) { func_71053_j(); field_71070_bA = field_71069_bz; }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
        field_70173_aa++;
    }

    @Override public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        if (slot == EntityEquipmentSlot.MAINHAND) return field_71071_by.func_70448_g();
        if (slot == EntityEquipmentSlot.OFFHAND) return field_71071_by.field_184439_c.get(0);
        return field_71071_by.field_70460_b.get(slot.func_188454_b());
    }

    @Override public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot == EntityEquipmentSlot.MAINHAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else if (slot == EntityEquipmentSlot.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
        else field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
    }

    /**
     * Fixed here, whereas Minecraft lowers the eye height while sneaking, sleeping or gliding.
     */
    @Override public float func_70047_e() { return 1.62F; }
    @Override public String func_70005_c_() { return name; }
    public void func_71033_a(GameType type) { gameType = type; type.func_77147_a(field_71075_bZ); } // setGameType
    public boolean func_175149_v() { return gameType == GameType.SPECTATOR; } // isSpectator
    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; } // isCreative
    /**
     * Only the allowEdit flag decides here, whereas Minecraft also allows a non-empty stack whose
     * CanPlaceOn tag covers the block or that can edit blocks.
     */
    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) { return field_71075_bZ.field_75099_e; } // canPlayerEdit
    public void func_71053_j() { field_71070_bA = field_71069_bz; } // closeScreen
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) { NetworkRegistry.INSTANCE.openGui(this, mod, modGuiId, world, x, y, z); }

    public void func_146105_b(ITextComponent component, boolean actionBar) { } // sendStatusMessage
}
