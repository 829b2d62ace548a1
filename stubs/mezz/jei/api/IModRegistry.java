// Stand-in for JEI's IModRegistry: what a plugin registers; here, wrappers for recipe classes by category.
package mezz.jei.api;

import mezz.jei.api.recipe.IRecipeWrapperFactory;

public interface IModRegistry {
    // Every recipe of recipeClass in the game's recipe registry is shown in the category through factory.
    <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid);
}
