// Stand-in for JEI's ICustomCraftingRecipeWrapper: a crafting wrapper that lays out its own slots.
package mezz.jei.api.recipe.wrapper;

import mezz.jei.api.gui.*;
import mezz.jei.api.ingredients.*;

public interface ICustomCraftingRecipeWrapper extends ICraftingRecipeWrapper { void setRecipe(IRecipeLayout recipeLayout, IIngredients ingredients); }
