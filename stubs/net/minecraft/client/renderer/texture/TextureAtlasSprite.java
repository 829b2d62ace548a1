// Stand-in for Minecraft 1.12.2's TextureAtlasSprite: a named region of the block atlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    public TextureAtlasSprite(String iconName) { }
}
