/*
 * Starts a Game with jei loaded and checks that its first JEI plugin is the handbag's, and that
 * this plugin adds exactly one crafting recipe, the handbag copy recipe. The recipe is laid out
 * with a focused source bag holding one chisel configuration. The source shows unchanged in slot
 * 4, an unconfigured bag in slot 5 and the result in slot 0. The result's copied configuration has
 * the same result item but none of the source's stored material. Each of those three slots carries
 * a yellow tooltip line after an empty first line.
 */
package com.ralrora.integration.jei;

import static com.ralrora.HandbagTestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagStorage;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import mezz.jei.api.JeiStandIn;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.VanillaRecipeCategoryUid;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class HandbagJeiPluginTest {
    @TempDir
    Path dir;

    @Test
    void theCopyRecipeShowsAFocusedConfiguredHandbagCopiedOntoTheTarget() throws Exception {
        // The Game is started inside the test because the plugin list it returns is what is
        // checked.
        assertTrue(Game.start(dir.toFile(), "jei").jeiPlugins.get(0) instanceof HandbagJeiPlugin);
        List<IRecipeWrapper> crafting = JeiStandIn.getRecipeWrappers(VanillaRecipeCategoryUid.CRAFTING);
        assertEquals(1, crafting.size());
        HandbagCopyRecipeWrapper wrapper = (HandbagCopyRecipeWrapper) crafting.get(0);
        assertEquals(new ResourceLocation("ralrora", "handbag_copy"), wrapper.getRegistryName());

        // The source stores 3 of its material, and the copy checked below does not carry them
        // over.
        ItemStack source = bag(chisel(Blocks.field_150348_b, Blocks.field_150417_aV, 3));
        // The supplier gives the focused stack that the layout builds its slots from.
        JeiStandIn.Stacks stacks = JeiStandIn.layout(wrapper, () -> source).stacks;
        assertTrue(ItemStack.func_77989_b(source, stacks.get(4)));
        assertFalse(HandbagStorage.hasConfigurations(stacks.get(5)));
        List<HandbagConfiguration> copied = HandbagStorage.getConfigurations(stacks.get(0));
        assertEquals(1, copied.size());
        // Stored material is not copied: the copy starts with a whole count of 0.
        assertEquals(0, copied.get(0).getMaterialAmount().getWholeCount());
        assertTrue(ItemStack.func_77989_b(new ItemStack(Blocks.field_150417_aV), copied.get(0).getResult()));

        assertEquals(Arrays.asList("", TextFormatting.YELLOW + "Configured handbag, handed back"), stacks.getTooltip(4));
        assertEquals(Arrays.asList("", TextFormatting.YELLOW + "Unconfigured handbag"), stacks.getTooltip(5));
        assertEquals(Arrays.asList("", TextFormatting.YELLOW + "Gets the source's configurations"), stacks.getTooltip(0));
    }
}
