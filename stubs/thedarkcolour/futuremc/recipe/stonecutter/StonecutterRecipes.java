// Stand-in for FutureMC's StonecutterRecipes.
package thedarkcolour.futuremc.recipe.stonecutter;
import java.util.*;
import net.minecraft.item.*;
import net.minecraft.item.crafting.*;
import thedarkcolour.futuremc.recipe.*;
public class StonecutterRecipes {
    public static final StonecutterRecipes INSTANCE = new StonecutterRecipes();
    private final List<SimpleRecipe> recipes = new ArrayList<>();
    public void addRecipe(ItemStack input, ItemStack output) { recipes.add(new SimpleRecipe(Ingredient.func_193369_a(input), output)); }
    public void removeRecipe(ItemStack input, ItemStack output) { recipes.removeIf(r -> r.getInput().apply(input) && ItemStack.func_179545_c(r.getOutput(), output)); }
    public List<SimpleRecipe> getRecipes() { return Collections.unmodifiableList(recipes); }
    public List<SimpleRecipe> getRecipes(ItemStack input) {
        List<SimpleRecipe> found = new ArrayList<>();
        for (SimpleRecipe recipe : recipes) { if (recipe.getInput().apply(input)) found.add(recipe); }
        return found;
    }
}
