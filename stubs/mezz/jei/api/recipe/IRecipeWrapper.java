// Stand-in for JEI's IRecipeWrapper: a displayed recipe, which lists its ingredients.
package mezz.jei.api.recipe;

import mezz.jei.api.ingredients.*;

public interface IRecipeWrapper { void getIngredients(IIngredients ingredients); }
