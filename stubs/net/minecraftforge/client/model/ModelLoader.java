// Stand-in for Forge 1.12.2's ModelLoader: remembers the model set per item and metadata.
package net.minecraftforge.client.model;

import java.util.*;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    private static final Map<Item, Map<Integer, ModelResourceLocation>> CUSTOM = new HashMap<>();
    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) { CUSTOM.computeIfAbsent(item, k -> new HashMap<>()).put(metadata, model); }
    public static ModelResourceLocation getCustomModelResourceLocation(Item item, int metadata) {
        Map<Integer, ModelResourceLocation> byMeta = CUSTOM.get(item);
        return byMeta == null ? null : byMeta.get(metadata);
    }
}
