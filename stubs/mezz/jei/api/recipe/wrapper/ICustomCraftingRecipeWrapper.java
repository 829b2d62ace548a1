// Stand-in for JEI's ICustomCraftingRecipeWrapper.
package mezz.jei.api.recipe.wrapper;
import mezz.jei.api.gui.*;
import mezz.jei.api.ingredients.*;
public interface ICustomCraftingRecipeWrapper extends ICraftingRecipeWrapper { void setRecipe(IRecipeLayout recipeLayout, IIngredients ingredients); }
