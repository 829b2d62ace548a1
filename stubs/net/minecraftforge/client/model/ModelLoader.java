// Stand-in for Forge 1.12.2's ModelLoader: the stand-in renderer draws no item models, so none is kept.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) { }
}
