// Stand-in for Minecraft 1.12.2's Item (with Forge's additions).
package net.minecraft.item;

import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    public static final Map<Block, Item> field_179220_a = new HashMap<>(); // BLOCK_TO_ITEM

    protected int field_77777_bU = 64; // maxStackSize
    protected boolean field_77787_bX; // hasSubtypes
    private String field_77774_bZ; // translationKey
    private TileEntityItemStackRenderer teisr;

    public static Item func_150898_a(Block block) { Item item = field_179220_a.get(block); return item == null ? Items.field_190931_a : item; } // getItemFromBlock
    /**
     * Looks the id up only as a registry name; vanilla also falls back to parsing it as a numeric
     * item id.
     */
    public static Item func_111206_d(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); } // getByNameOrId
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) { } // onUpdate

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) { // onItemUse
        return EnumActionResult.PASS;
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) { // onItemRightClick
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) { return null; }
    public Item func_77625_d(int size) { field_77777_bU = size; return this; } // setMaxStackSize
    public int func_77639_j() { return field_77777_bU; } // getItemStackLimit
    public int getItemStackLimit(ItemStack stack) { return func_77639_j(); }
    public Item func_77627_a(boolean hasSubtypes) { field_77787_bX = hasSubtypes; return this; } // setHasSubtypes
    public boolean func_77614_k() { return field_77787_bX; } // getHasSubtypes
    public int func_77647_b(int damage) { return 0; } // getMetadata
    public Item func_77655_b(String key) { field_77774_bZ = key; return this; } // setTranslationKey
    public String func_77658_a() { return "item." + field_77774_bZ; } // getTranslationKey
    public String func_77667_c(ItemStack stack) { return func_77658_a(); } // getTranslationKey(stack)

    public String func_77653_i(ItemStack stack) { // getItemStackDisplayName
        return net.minecraft.util.text.translation.I18n.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    public void setTileEntityItemStackRenderer(TileEntityItemStackRenderer renderer) { teisr = renderer; }
    public TileEntityItemStackRenderer getTileEntityItemStackRenderer() { return teisr != null ? teisr : TileEntityItemStackRenderer.field_147719_a; }
    @Override public String toString() { return "Item{" + getRegistryName() + "}"; }
}
