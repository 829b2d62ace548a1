// Stand-in for Minecraft 1.12.2's TextureManager: binding a texture only remembers which one is bound.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** Host-readable: the texture bound last. */
    public ResourceLocation bound;

    public void func_110577_a(ResourceLocation location) { // bindTexture
        bound = location;
    }
}
