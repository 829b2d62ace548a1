// Stand-in for JEI's IRecipeWrapper.
package mezz.jei.api.recipe;
import mezz.jei.api.ingredients.*;
public interface IRecipeWrapper { void getIngredients(IIngredients ingredients); }
