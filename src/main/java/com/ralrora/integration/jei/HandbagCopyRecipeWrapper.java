/*
 * Adapts one HandbagCopyRecipe for JEI's crafting view: getIngredients declares two plain handbags
 * in and one handbag out, and setRecipe places them in fixed slots and labels each slot in its
 * tooltip. When the viewer is focused on a handbag that holds configurations, setRecipe shows that
 * bag as the source and computes the output by copying its configurations onto the target, so the
 * preview matches the focused bag.
 */
package com.ralrora.integration.jei;

import com.ralrora.item.ItemRegistry;
import com.ralrora.recipe.HandbagCopyRecipe;
import com.ralrora.storage.HandbagStorage;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.wrapper.ICustomCraftingRecipeWrapper;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class HandbagCopyRecipeWrapper implements ICustomCraftingRecipeWrapper {
    /**
     * Slot indices in the layout's item stack group; setRecipe fills these slots and the tooltip
     * callback compares against them, so the three values must stay distinct.
     */
    private static final int OUTPUT_SLOT = 0;
    private static final int SOURCE_SLOT = 4;
    private static final int TARGET_SLOT = 5;
    private static final int TITLE_COLOR = 0x404040;

    private final HandbagCopyRecipe recipe;

    public HandbagCopyRecipeWrapper(HandbagCopyRecipe recipe) {
        this.recipe = recipe;
    }

    @Override public void getIngredients(IIngredients ingredients) {
        ingredients.setInputs(VanillaTypes.ITEM, Arrays.asList(
                new ItemStack(ItemRegistry.HANDBAG), new ItemStack(ItemRegistry.HANDBAG)));
        ingredients.setOutput(VanillaTypes.ITEM, new ItemStack(ItemRegistry.HANDBAG));
    }

    @Override public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
        IGuiItemStackGroup stacks = layout.getItemStacks();
        List<List<ItemStack>> inputs = ingredients.getInputs(VanillaTypes.ITEM);
        // Input order follows getIngredients, so the first list is the source and the second the
        // target, each holding a single stack.
        ItemStack source = inputs.get(0).get(0);
        ItemStack target = inputs.get(1).get(0);
        ItemStack output = ingredients.getOutputs(VanillaTypes.ITEM).get(0).get(0);

        IFocus<?> focus = layout.getFocus();
        // The focus is null when no ingredient is focused, and a non-ItemStack focus is ignored;
        // in both cases the plain stacks from getIngredients are shown.
        if (focus != null && focus.getValue() instanceof ItemStack) {
            ItemStack focused = (ItemStack) focus.getValue();
            // Only a handbag with stored configurations changes the preview, since copying from an
            // empty bag would show nothing new.
            if (focused.func_77973_b() == ItemRegistry.HANDBAG
                    && HandbagStorage.hasConfigurations(focused)) {
                source = focused.func_77946_l();
                // The output is derived from this source and the plain target, not from the
                // declared output.
                output = HandbagStorage.copyConfigurations(source, target);
            }
        }

        stacks.set(SOURCE_SLOT, source);
        stacks.set(TARGET_SLOT, target);
        stacks.set(OUTPUT_SLOT, output);
        stacks.addTooltipCallback((slot, input, stack, tooltip) -> {
            // The empty line separates the slot label from the item's own tooltip lines.
            tooltip.add("");
            if (slot == SOURCE_SLOT) {
                tooltip.add(TextFormatting.YELLOW
                        + I18n.func_135052_a("jei.ralrora.copy.source"));
            } else if (slot == TARGET_SLOT) {
                tooltip.add(TextFormatting.YELLOW
                        + I18n.func_135052_a("jei.ralrora.copy.target"));
            } else if (slot == OUTPUT_SLOT) {
                tooltip.add(TextFormatting.YELLOW
                        + I18n.func_135052_a("jei.ralrora.copy.result"));
            }
        });
        layout.setShapeless();
    }

    @Nullable @Override public ResourceLocation getRegistryName() { return recipe.getRegistryName(); }
}
