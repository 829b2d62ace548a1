// Stand-in for Forge 1.12.2's GameData: the host's registry start-up. Registers the vanilla entries held
// in net.minecraft.init.Blocks / Items (as the game's bootstrap does), then posts RegistryEvent.Register
// for blocks, items and recipes, in that order.
package net.minecraftforge.registries;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class GameData {
    /** Host-only. */
    public static void fireRegistryEvents() {
        registerVanilla("net.minecraft.init.Blocks", ForgeRegistries.BLOCKS);
        registerVanilla("net.minecraft.init.Items", ForgeRegistries.ITEMS);
        // The vanilla blocks' items have no field in Items; each block's item is found by block.
        for (net.minecraft.block.Block block : ForgeRegistries.BLOCKS) {
            net.minecraft.item.Item item = net.minecraft.item.Item.func_150898_a(block); // getItemFromBlock
            if (item.getRegistryName() != null && !ForgeRegistries.ITEMS.containsKey(item.getRegistryName())) {
                ForgeRegistries.ITEMS.register(item);
            }
        }
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", "blocks"), ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", "items"), ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", "recipes"), ForgeRegistries.RECIPES));
    }

    // Every named entry in the holder's static fields that is not registered yet.
    private static <V extends IForgeRegistryEntry<V>> void registerVanilla(String holder, IForgeRegistry<V> registry) {
        Class<?> type;
        try {
            type = Class.forName(holder);
        } catch (ClassNotFoundException e) {
            return;
        }
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value;
            try {
                value = field.get(null);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (registry.getRegistrySuperType().isInstance(value)) {
                V entry = registry.getRegistrySuperType().cast(value);
                if (entry.getRegistryName() != null && !registry.containsKey(entry.getRegistryName())) {
                    registry.register(entry);
                }
            }
        }
    }
}
