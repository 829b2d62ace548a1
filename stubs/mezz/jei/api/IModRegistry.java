// Stand-in for JEI's IModRegistry: what a plugin registers; here, wrappers for recipe classes by category.
package mezz.jei.api;

import mezz.jei.api.recipe.*;

public interface IModRegistry { <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid); }
