// Stand-in for Minecraft 1.12.2's BakedQuad (Forge constructor): four vertices as ints in a vertex format, a tint
// index, a face and whether diffuse lighting applies.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;

public class BakedQuad {
    protected final int[] field_178215_a; // vertexData
    protected final int field_178213_b; // tintIndex
    protected final EnumFacing field_178214_c; // face
    protected final TextureAtlasSprite field_187509_d; // sprite
    protected final VertexFormat format;
    protected final boolean applyDiffuseLighting;

    public BakedQuad(int[] vertexData, int tintIndex, EnumFacing face, TextureAtlasSprite sprite,
                     boolean applyDiffuseLighting, VertexFormat format) {
        field_178215_a = vertexData;
        field_178213_b = tintIndex;
        field_178214_c = face;
        field_187509_d = sprite;
        this.applyDiffuseLighting = applyDiffuseLighting;
        this.format = format;
    }

    public BakedQuad(int[] vertexData, int tintIndex, EnumFacing face, TextureAtlasSprite sprite) {
        this(vertexData, tintIndex, face, sprite, true, DefaultVertexFormats.field_176599_b);
    }

    public int[] func_178209_a() { // getVertexData
        return field_178215_a;
    }

    public boolean func_178212_b() { // hasTintIndex
        return field_178213_b != -1;
    }

    public int func_178211_c() { // getTintIndex
        return field_178213_b;
    }

    public EnumFacing func_178210_d() { // getFace
        return field_178214_c;
    }

    public VertexFormat getFormat() {
        return format;
    }

    public boolean shouldApplyDiffuseLighting() {
        return applyDiffuseLighting;
    }
}
