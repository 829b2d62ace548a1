// Stand-in for Minecraft 1.12.2's Ingredient.
package net.minecraft.item.crafting;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class Ingredient {
    /**
     * Matches nothing here; vanilla's EMPTY matches any empty stack.
     */
    public static final Ingredient field_193370_a = new Ingredient(); // EMPTY

    private final ItemStack[] matchingStacks;

    protected Ingredient(ItemStack... stacks) { this.matchingStacks = stacks; }
    /**
     * Vanilla also returns EMPTY when every given stack is empty.
     */
    public static Ingredient func_193369_a(ItemStack... stacks) { return stacks.length == 0 ? field_193370_a : new Ingredient(stacks); } // fromStacks
    public ItemStack[] func_193365_a() { return matchingStacks; } // getMatchingStacks

    public boolean apply(ItemStack stack) {
        return stack != null && Arrays.stream(matchingStacks).anyMatch(m -> m.func_77973_b() == stack.func_77973_b() && (m.func_77960_j() == 32767 || m.func_77960_j() == stack.func_77960_j()));
    }
}
