// Stand-in for JEI's ICraftingRecipeWrapper.
package mezz.jei.api.recipe.wrapper;
import javax.annotation.*;
import mezz.jei.api.recipe.*;
import net.minecraft.util.*;
public interface ICraftingRecipeWrapper extends IRecipeWrapper {
    @Nullable default ResourceLocation getRegistryName() { return null; }
}
