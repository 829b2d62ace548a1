/*
 * At load, tells JEI to wrap each HandbagCopyRecipe in a HandbagCopyRecipeWrapper and list it
 * under the vanilla crafting category; the wrapper then supplies the inputs, the layout and the
 * focus-dependent preview.
 */
package com.ralrora.integration.jei;

import com.ralrora.recipe.HandbagCopyRecipe;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.VanillaRecipeCategoryUid;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** JEI plugin that exposes the dynamic copy recipe as a shapeless crafting recipe. */
@SideOnly(Side.CLIENT)
@JEIPlugin
public final class HandbagJeiPlugin implements IModPlugin {
    @Override
    public void register(IModRegistry registry) {
        registry.handleRecipes(HandbagCopyRecipe.class, HandbagCopyRecipeWrapper::new,
                VanillaRecipeCategoryUid.CRAFTING);
    }
}
