// Stand-in for ArchitectureCraft's mod class: shape block, item, tile and cladding; register().
package com.elytradev.architecture.common;
import com.elytradev.architecture.common.block.*;
import com.elytradev.architecture.common.tile.*;
import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraftforge.fml.common.registry.*;
public class ArchitectureCraft {
    public static final String MODID = "architecturecraft";
    public static final BlockShape shapeBlock = new BlockShape();
    public static final ItemShape shapeItem = new ItemShape(shapeBlock);
    public static final Item claddingItem = new Item();
    static { shapeBlock.setRegistryName(MODID, "shape"); shapeItem.setRegistryName(MODID, "shape"); claddingItem.setRegistryName(MODID, "cladding"); }
    public static void register() {
        if (ForgeRegistries.BLOCKS.containsValue(shapeBlock)) return;
        ForgeRegistries.BLOCKS.register(shapeBlock); ForgeRegistries.ITEMS.register(shapeItem); ForgeRegistries.ITEMS.register(claddingItem);
        GameRegistry.registerTileEntity(TileShape.class, new ResourceLocation(MODID, "shape"));
    }
}
