// Stand-in for Minecraft 1.12.2's TextureAtlasSprite: a named region of the block atlas (a quad's uv spans 0..1 here).
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String iconName;

    public TextureAtlasSprite(String iconName) {
        this.iconName = iconName;
    }

    @Override
    public String toString() {
        return iconName;
    }
}
