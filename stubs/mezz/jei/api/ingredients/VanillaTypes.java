// Stand-in for JEI's VanillaTypes.
package mezz.jei.api.ingredients;
import mezz.jei.api.recipe.*;
import net.minecraft.item.*;
/**
 * Only ITEM is defined here; JEI also defines FLUID.
 */
public final class VanillaTypes { public static final IIngredientType<ItemStack> ITEM = () -> ItemStack.class; }
