// Stand-in for FutureMC's SimpleRecipe.
package thedarkcolour.futuremc.recipe;
import net.minecraft.item.*;
import net.minecraft.item.crafting.*;
public class SimpleRecipe {
    private final Ingredient input;
    private final ItemStack output;
    public SimpleRecipe(Ingredient input, ItemStack output) { this.input = input; this.output = output.func_77946_l(); }
    public Ingredient getInput() { return input; }
    public ItemStack getOutput() { return output.func_77946_l(); }
}
