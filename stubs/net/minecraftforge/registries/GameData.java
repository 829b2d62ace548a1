// Stand-in for Forge 1.12.2's GameData: the host's registry start-up. Registers the vanilla blocks and items in
// net.minecraft.init.Blocks / Items and the blocks' items (the game's bootstrap), then posts RegistryEvent.Register
// for blocks, items and recipes.
package net.minecraftforge.registries;

import java.lang.reflect.Field;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class GameData {
    public static void fireRegistryEvents() throws IllegalAccessException {
        for (Field field : Blocks.class.getFields()) register(ForgeRegistries.BLOCKS, (Block) field.get(null));
        for (Field field : Items.class.getFields()) register(ForgeRegistries.ITEMS, (Item) field.get(null));
        for (Block block : ForgeRegistries.BLOCKS.getValuesCollection()) register(ForgeRegistries.ITEMS, Item.func_150898_a(block)); // getItemFromBlock
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", "blocks"), ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", "items"), ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", "recipes"), ForgeRegistries.RECIPES));
    }

    private static <V extends IForgeRegistryEntry<V>> void register(IForgeRegistry<V> registry, V entry) {
        if (entry != null && entry.getRegistryName() != null && !registry.containsKey(entry.getRegistryName())) registry.register(entry);
    }
}
