// Stand-in for JEI's IIngredientType: a kind of ingredient (items).
package mezz.jei.api.recipe;

public interface IIngredientType<T> { Class<? extends T> getIngredientClass(); }
