// Stand-in for Minecraft 1.12.2's BakedQuad (Forge constructor).
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;

public class BakedQuad {
    protected final int[] field_178215_a; // vertexData
    protected final int field_178213_b; // tintIndex
    protected final EnumFacing field_178214_c; // face
    protected final boolean applyDiffuseLighting;
    /**
     * Sprite and format are dropped, so the real quad's getSprite and getFormat have no
     * counterpart here.
     */
    public BakedQuad(int[] vertexData, int tintIndex, EnumFacing face, TextureAtlasSprite sprite, boolean applyDiffuseLighting, VertexFormat format) {
        field_178215_a = vertexData; field_178213_b = tintIndex; field_178214_c = face; this.applyDiffuseLighting = applyDiffuseLighting;
    }
    public int[] func_178209_a() { return field_178215_a; } // getVertexData
    public boolean func_178212_b() { return field_178213_b != -1; } // hasTintIndex
    public int func_178211_c() { return field_178213_b; } // getTintIndex
    public EnumFacing func_178210_d() { return field_178214_c; } // getFace
    public boolean shouldApplyDiffuseLighting() { return applyDiffuseLighting; }
}
