/*
 * Registers the single handbag copy recipe in Forge's recipe registry when the registry event
 * fires; the event bus subscriber annotation makes the handler discoverable.
 */
package com.ralrora.recipe;

import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "ralrora")
public final class RecipeRegistry {

    private RecipeRegistry() {}

    @SubscribeEvent
    public static void registerRecipes(RegistryEvent.Register<IRecipe> event) {
        event.getRegistry().register(new HandbagCopyRecipe());
    }
}
