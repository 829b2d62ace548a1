// Stand-in for JEI's runtime: registers plugins, turns the game's recipes into the registered wrappers by category, and lays a wrapper out (crafting layout: slot 0 the output, 1-9 the grid) for a focus.
package mezz.jei.api;

import java.util.*;
import javax.annotation.*;
import mezz.jei.api.gui.*;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.wrapper.*;
import net.minecraft.item.*;
import net.minecraft.item.crafting.*;
import net.minecraftforge.fml.common.registry.*;

public final class JeiStandIn {
    private static final List<Handler<?>> HANDLERS = new ArrayList<Handler<?>>();
    private static final IModRegistry REGISTRY = new IModRegistry() {
        @Override public <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid) {
            HANDLERS.add(new Handler<T>(recipeClass, factory, recipeCategoryUid));
        }
    };
    private JeiStandIn() { }
    public static void register(IModPlugin plugin) { plugin.register(REGISTRY); }
    public static List<IRecipeWrapper> getRecipeWrappers(String categoryUid) {
        List<IRecipeWrapper> wrappers = new ArrayList<IRecipeWrapper>();
        for (IRecipe recipe : ForgeRegistries.RECIPES.getValuesCollection()) {
            for (Handler<?> handler : HANDLERS) {
                if (handler.categoryUid.equals(categoryUid) && handler.recipeClass.isInstance(recipe)) wrappers.add(handler.wrap(recipe));
            }
        }
        return wrappers;
    }
    public static <V> IFocus<V> focus(final IFocus.Mode mode, final V value) {
        return new IFocus<V>() {
            @Override public V getValue() { return value; }
            @Override public Mode getMode() { return mode; }
        };
    }
    public static Layout layout(IRecipeWrapper wrapper, @Nullable IFocus<?> focus) {
        Ingredients ingredients = new Ingredients();
        wrapper.getIngredients(ingredients);
        Layout layout = new Layout(focus);
        if (wrapper instanceof ICustomCraftingRecipeWrapper) {
            ((ICustomCraftingRecipeWrapper) wrapper).setRecipe(layout, ingredients);
        } else {
            List<List<ItemStack>> outputs = ingredients.getOutputs(mezz.jei.api.ingredients.VanillaTypes.ITEM);
            if (!outputs.isEmpty() && !outputs.get(0).isEmpty()) layout.stacks.set(0, outputs.get(0).get(0));
            List<List<ItemStack>> inputs = ingredients.getInputs(mezz.jei.api.ingredients.VanillaTypes.ITEM);
            for (int i = 0; i < inputs.size() && i < 9; i++) { if (!inputs.get(i).isEmpty()) layout.stacks.set(i + 1, inputs.get(i).get(0)); }
        }
        return layout;
    }
    private static final class Handler<T> {
        final Class<T> recipeClass;
        final IRecipeWrapperFactory<T> factory;
        final String categoryUid;
        Handler(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String categoryUid) {
            this.recipeClass = recipeClass;
            this.factory = factory;
            this.categoryUid = categoryUid;
        }
        IRecipeWrapper wrap(Object recipe) { return factory.getRecipeWrapper(recipeClass.cast(recipe)); }
    }
    public static final class Ingredients implements IIngredients {
        private final Map<IIngredientType<?>, List<List<?>>> inputs = new HashMap<IIngredientType<?>, List<List<?>>>();
        private final Map<IIngredientType<?>, List<List<?>>> outputs = new HashMap<IIngredientType<?>, List<List<?>>>();
        @Override public <T> void setInputs(IIngredientType<T> type, List<T> list) {
            List<List<?>> alternatives = new ArrayList<List<?>>();
            for (T input : list) { List<T> one = new ArrayList<T>(); one.add(input); alternatives.add(one); }
            inputs.put(type, alternatives);
        }
        @Override public <T> void setOutput(IIngredientType<T> type, T output) {
            List<List<?>> alternatives = new ArrayList<List<?>>();
            List<T> one = new ArrayList<T>();
            one.add(output);
            alternatives.add(one);
            outputs.put(type, alternatives);
        }
        @Override public <T> List<List<T>> getInputs(IIngredientType<T> type) { return get(inputs, type); }
        @Override public <T> List<List<T>> getOutputs(IIngredientType<T> type) { return get(outputs, type); }
        @SuppressWarnings("unchecked") private static <T> List<List<T>> get(Map<IIngredientType<?>, List<List<?>>> map, IIngredientType<T> type) {
            List<List<T>> found = new ArrayList<List<T>>();
            if (map.containsKey(type)) { for (List<?> alternatives : map.get(type)) found.add((List<T>) alternatives); }
            return found;
        }
    }
    public static final class Layout implements IRecipeLayout {
        public final Stacks stacks = new Stacks();
        private final IFocus<?> focus;
        private boolean shapeless;
        Layout(IFocus<?> focus) { this.focus = focus; }
        @Override public IGuiItemStackGroup getItemStacks() { return stacks; }
        @Override public IFocus<?> getFocus() { return focus; }
        @Override public void setShapeless() { shapeless = true; }
        public boolean isShapeless() { return shapeless; }
    }
    public static final class Stacks implements IGuiItemStackGroup {
        private final Map<Integer, ItemStack> slots = new LinkedHashMap<Integer, ItemStack>();
        private final List<ITooltipCallback<ItemStack>> callbacks = new ArrayList<ITooltipCallback<ItemStack>>();
        @Override public void set(int slotIndex, ItemStack ingredient) { slots.put(slotIndex, ingredient); }
        @Override public void addTooltipCallback(ITooltipCallback<ItemStack> tooltipCallback) { callbacks.add(tooltipCallback); }
        public ItemStack get(int slotIndex) { ItemStack stack = slots.get(slotIndex); return stack == null ? ItemStack.field_190927_a : stack; }
        public Map<Integer, ItemStack> getAll() { return slots; }
        public List<String> getTooltip(int slotIndex) {
            List<String> tooltip = new ArrayList<String>();
            for (ITooltipCallback<ItemStack> callback : callbacks) callback.onTooltip(slotIndex, slotIndex != 0, get(slotIndex), tooltip);
            return tooltip;
        }
    }
}
