// Stand-in for Forge 1.12.2's MinecraftForgeClient: the render layer being drawn.
package net.minecraftforge.client;

import net.minecraft.util.BlockRenderLayer;

public class MinecraftForgeClient {
    public static BlockRenderLayer getRenderLayer() { return ForgeHooksClient.renderLayer; }
}
