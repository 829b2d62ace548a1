// Stand-in for JEI's VanillaRecipeCategoryUid.
package mezz.jei.api.recipe;
public class VanillaRecipeCategoryUid { public static final String CRAFTING = "minecraft.crafting"; }
