/*
 * Starts a game with the mod ids buildinggadgets and betterbuilderswands in a temporary directory,
 * then checks the loaded mod, the handbag item, the copy recipe, the event subscribers, the mixin
 * configs and the written config file. It ends with one tick and a client-side check that pickup
 * absorption reads as enabled.
 */
package com.ralrora;

import static com.ralrora.HandbagTestGame.run;
import static org.junit.jupiter.api.Assertions.*;

import com.ralrora.config.HandbagServerConfig;
import com.ralrora.item.ItemRegistry;
import com.ralrora.recipe.HandbagCopyRecipe;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** Forge starts the mod and everything it registers comes alive. */
class HandbagModLoadingTest {
    /**
     * JUnit makes a fresh directory for each test, so the game and its config file always start
     * from nothing.
     */
    @TempDir
    Path dir;

    @Test
    void loadsTheModItsRegistrationsAndItsMixinConfigs() throws Exception {
        Game game = Game.start(dir.toFile(), "buildinggadgets", "betterbuilderswands");

        // The handbag mod must be the first entry in the game's mod list.
        assertSame(HandbagMod.instance, game.mods.get(0));
        assertSame(ItemRegistry.HANDBAG, ForgeRegistries.ITEMS.getValue(new ResourceLocation("ralrora", "handbag")));
        assertTrue(ForgeRegistries.RECIPES.getValue(new ResourceLocation("ralrora", "handbag_copy")) instanceof HandbagCopyRecipe);
        // containsAll allows other subscribers as well; only these six class names must be
        // present.
        assertTrue(game.subscribers.containsAll(Arrays.asList("com.ralrora.client.HandbagPicker",
                "com.ralrora.client.render.HandbagPlacementPreview", "com.ralrora.network.HandbagNetwork",
                "com.ralrora.recipe.RecipeRegistry", "com.ralrora.storage.HandbagAbsorptionEvents",
                "com.ralrora.storage.HandbagSupplyCache")));
        // List equality also checks order, so the gadget config must precede the two wand configs.
        assertEquals(Arrays.asList("mixins.ralrora.buildinggadgets.json", "mixins.ralrora.bbw.json",
                "mixins.ralrora.bbwbase.json"), game.mixinConfigs);
        assertTrue(new File(dir.toFile(), "config/ralrora.cfg").isFile());

        // The client only knows the server's behaviours once the login packet came through the channel.
        game.tick(1);
        run(Side.CLIENT, () -> assertTrue(HandbagServerConfig.isPickupAbsorptionEnabled()));
    }
}
