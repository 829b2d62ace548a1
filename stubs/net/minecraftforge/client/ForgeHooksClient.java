// Stand-in for Forge 1.12.2's ForgeHooksClient: sets the render layer being drawn.
package net.minecraftforge.client;

import net.minecraft.util.BlockRenderLayer;

public class ForgeHooksClient {
    static BlockRenderLayer renderLayer;
    public static void setRenderLayer(BlockRenderLayer layer) { renderLayer = layer; }
}
