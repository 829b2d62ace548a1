// Stand-in for Minecraft 1.12.2's Item (with Forge's additions): registry name, stack limit, metadata, the item's
// block (func_150898_a), the use/update hooks the game calls, and its capabilities per stack.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    // BLOCK_TO_ITEM: filled as block items are made
    public static final Map<Block, Item> field_179220_a = new HashMap<Block, Item>();

    protected int field_77777_bU = 64; // maxStackSize
    protected boolean field_77787_bX; // hasSubtypes
    private String field_77774_bZ; // translationKey
    private TileEntityItemStackRenderer teisr;

    public static Item func_150898_a(Block block) { // getItemFromBlock
        Item air = Items.field_190931_a;
        Item item = field_179220_a.get(block);
        return item == null ? air : item;
    }

    public static Item func_111206_d(String id) { // getByNameOrId
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) { // onUpdate
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) { // onItemUse
        return EnumActionResult.PASS;
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) { // onItemRightClick
        return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    /** Forge: the capabilities of one new stack of this item (called once per stack, copies included). */
    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
        return null;
    }

    public Item func_77625_d(int size) { // setMaxStackSize
        field_77777_bU = size;
        return this;
    }

    public int func_77639_j() { // getItemStackLimit
        return field_77777_bU;
    }

    public int getItemStackLimit(ItemStack stack) {
        return func_77639_j();
    }

    public Item func_77627_a(boolean hasSubtypes) { // setHasSubtypes
        field_77787_bX = hasSubtypes;
        return this;
    }

    public boolean func_77614_k() { // getHasSubtypes
        return field_77787_bX;
    }

    public int func_77647_b(int damage) { // getMetadata
        return 0;
    }

    public Item func_77655_b(String key) { // setTranslationKey
        field_77774_bZ = key;
        return this;
    }

    public String func_77658_a() { // getTranslationKey
        return "item." + field_77774_bZ;
    }

    public String func_77667_c(ItemStack stack) { // getTranslationKey(stack)
        return func_77658_a();
    }

    public String func_77653_i(ItemStack stack) { // getItemStackDisplayName
        return net.minecraft.util.text.translation.I18n.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    public void setTileEntityItemStackRenderer(TileEntityItemStackRenderer renderer) {
        teisr = renderer;
    }

    public TileEntityItemStackRenderer getTileEntityItemStackRenderer() {
        return teisr != null ? teisr : TileEntityItemStackRenderer.field_147719_a;
    }

    @Override
    public String toString() {
        return "Item{" + getRegistryName() + "}";
    }
}
