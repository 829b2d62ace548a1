// Stand-in for JEI's IRecipeWrapperFactory: wraps a recipe for display.
package mezz.jei.api.recipe;

public interface IRecipeWrapperFactory<T> { IRecipeWrapper getRecipeWrapper(T recipe); }
