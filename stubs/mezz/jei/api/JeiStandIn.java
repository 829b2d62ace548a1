// Stand-in for JEI's runtime: recipe wrappers by category and crafting layouts (slot 0 output).
package mezz.jei.api;
import java.util.*;
import java.util.function.*;
import javax.annotation.*;
import mezz.jei.api.gui.*;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.wrapper.*;
import net.minecraft.item.*;
import net.minecraft.item.crafting.*;
import net.minecraftforge.fml.common.registry.*;
public final class JeiStandIn {
    // Per registered handler: (recipe, category) -> the wrappers it makes (none or one).
    private static final List<BiFunction<Object, String, List<IRecipeWrapper>>> HANDLERS = new ArrayList<>();
    private static final IModRegistry REGISTRY = new IModRegistry() {
        public <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String uid) {
            HANDLERS.add((recipe, category) -> uid.equals(category) && recipeClass.isInstance(recipe)
                    ? Collections.singletonList(factory.getRecipeWrapper(recipeClass.cast(recipe))) : Collections.emptyList());
        }
    };
    public static void register(IModPlugin plugin) { plugin.register(REGISTRY); }
    public static List<IRecipeWrapper> getRecipeWrappers(String categoryUid) {
        List<IRecipeWrapper> wrappers = new ArrayList<>();
        for (IRecipe recipe : ForgeRegistries.RECIPES.getValuesCollection()) {
            for (BiFunction<Object, String, List<IRecipeWrapper>> handler : HANDLERS) wrappers.addAll(handler.apply(recipe, categoryUid));
        }
        return wrappers;
    }
    public static Layout layout(ICustomCraftingRecipeWrapper wrapper, @Nullable IFocus<?> focus) {
        Ingredients ingredients = new Ingredients(); wrapper.getIngredients(ingredients); Layout layout = new Layout(focus);
        wrapper.setRecipe(layout, ingredients);
        return layout;
    }
    public static final class Ingredients implements IIngredients {
        private final Map<IIngredientType<?>, List<?>> inputs = new HashMap<>(), outputs = new HashMap<>();
        public <T> void setInputs(IIngredientType<T> type, List<T> list) { inputs.put(type, new ArrayList<>(list)); }
        public <T> void setOutput(IIngredientType<T> type, T output) { outputs.put(type, Collections.singletonList(output)); }
        public <T> List<List<T>> getInputs(IIngredientType<T> type) { return get(inputs, type); }
        public <T> List<List<T>> getOutputs(IIngredientType<T> type) { return get(outputs, type); }
        @SuppressWarnings("unchecked") private static <T> List<List<T>> get(Map<IIngredientType<?>, List<?>> map, IIngredientType<T> type) {
            List<List<T>> found = new ArrayList<>();
            if (map.containsKey(type)) { for (Object one : map.get(type)) found.add(Collections.singletonList((T) one)); }
            return found;
        }
    }
    public static final class Layout implements IRecipeLayout {
        public final Stacks stacks = new Stacks();
        private final IFocus<?> focus;
        Layout(IFocus<?> focus) { this.focus = focus; }
        public IGuiItemStackGroup getItemStacks() { return stacks; }
        public IFocus<?> getFocus() { return focus; }
        /**
         * Empty here, while JEI marks the layout shapeless and shows its shapeless-recipe icon.
         */
        public void setShapeless() { }
    }
    public static final class Stacks implements IGuiItemStackGroup {
        private final Map<Integer, ItemStack> slots = new HashMap<>();
        private final List<ITooltipCallback<ItemStack>> callbacks = new ArrayList<>();
        public void set(int slotIndex, ItemStack ingredient) { slots.put(slotIndex, ingredient); }
        public void addTooltipCallback(ITooltipCallback<ItemStack> tooltipCallback) { callbacks.add(tooltipCallback); }
        public ItemStack get(int slotIndex) { ItemStack stack = slots.get(slotIndex); return stack == null ? ItemStack.field_190927_a : stack; }
        public List<String> getTooltip(int slotIndex) {
            List<String> tooltip = new ArrayList<>();
            // The input flag is slotIndex != 0 here, not the flag the slot was initialised with as
            // in JEI.
            for (ITooltipCallback<ItemStack> callback : callbacks) callback.onTooltip(slotIndex, slotIndex != 0, get(slotIndex), tooltip);
            return tooltip;
        }
    }
}
