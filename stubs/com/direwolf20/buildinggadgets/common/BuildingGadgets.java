// Stand-in for Building Gadgets' mod class: its items, registered by register().
package com.direwolf20.buildinggadgets.common;
import com.direwolf20.buildinggadgets.common.items.gadgets.*;
import net.minecraft.item.*;
import net.minecraftforge.fml.common.registry.*;
public class BuildingGadgets {
    public static final String MODID = "buildinggadgets";
    public static final GadgetBuilding buildingTool = named(new GadgetBuilding(), "buildingtool");
    public static final GadgetExchanger exchangerTool = named(new GadgetExchanger(), "exchangingtool");
    public static final GadgetCopyPaste copyPasteTool = named(new GadgetCopyPaste(), "copypastetool");
    public static final Item constructionPaste = named(new Item(), "constructionpaste");
    private static <T extends Item> T named(T item, String name) { item.setRegistryName(MODID, name); return item; }
    public static void register() {
        for (Item item : new Item[] {buildingTool, exchangerTool, copyPasteTool, constructionPaste}) {
            if (!ForgeRegistries.ITEMS.containsValue(item)) ForgeRegistries.ITEMS.register(item);
        }
    }
}
