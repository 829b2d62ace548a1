// Stand-in for Forge 1.12.2's ModelLoader: remembers the model location set for each item and metadata
// (host-readable through getCustomModelResourceLocation; no models are baked).
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    private static final Map<Item, Map<Integer, ModelResourceLocation>> CUSTOM =
            new HashMap<Item, Map<Integer, ModelResourceLocation>>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        Map<Integer, ModelResourceLocation> byMeta = CUSTOM.get(item);
        if (byMeta == null) {
            byMeta = new HashMap<Integer, ModelResourceLocation>();
            CUSTOM.put(item, byMeta);
        }
        byMeta.put(metadata, model);
    }

    /** Host-only: the location set for that item and metadata, or null. */
    public static ModelResourceLocation getCustomModelResourceLocation(Item item, int metadata) {
        Map<Integer, ModelResourceLocation> byMeta = CUSTOM.get(item);
        return byMeta == null ? null : byMeta.get(metadata);
    }
}
