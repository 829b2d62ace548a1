// Stand-in for JEI's IModRegistry.
package mezz.jei.api;
import mezz.jei.api.recipe.*;
public interface IModRegistry { <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid); }
