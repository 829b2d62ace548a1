package com.ralrora.item;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "ralrora")
public final class ItemRegistry {
    /**
     * Built when the class loads, so callers can compare against it before the registry event
     * fires; the event only adds it to the item registry.
     */
    public static final ItemHandbag HANDBAG = new ItemHandbag();

    private ItemRegistry() {}

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(HANDBAG);
    }

    /**
     * The inventory model only delegates to the tile-entity item renderer; SideOnly keeps the
     * client-only event out of a dedicated server.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(HANDBAG, 0,
                new ModelResourceLocation(HANDBAG.getRegistryName(), "inventory"));
    }
}
