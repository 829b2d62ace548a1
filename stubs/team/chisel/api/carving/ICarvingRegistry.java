// Stand-in for Chisel's ICarvingRegistry: carving groups of interchangeable variants.
package team.chisel.api.carving;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface ICarvingRegistry {
    // Every variant of the group holding stack (stack's own variant included); empty when it has none.
    List<ItemStack> getItemsForChiseling(ItemStack stack);

    // Adds variant (item and metadata) to the named group, creating the group.
    void addVariation(String groupName, ItemStack variant);
}
