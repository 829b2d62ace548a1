// Stand-in for JEI's VanillaRecipeCategoryUid: the vanilla category ids.
package mezz.jei.api.recipe;

public class VanillaRecipeCategoryUid { public static final String CRAFTING = "minecraft.crafting"; }
