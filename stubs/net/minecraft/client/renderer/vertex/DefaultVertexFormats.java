// Stand-in for Minecraft 1.12.2's DefaultVertexFormats: the element and format constants the code draws with.
package net.minecraft.client.renderer.vertex;

import net.minecraft.client.renderer.vertex.VertexFormatElement.EnumType;
import net.minecraft.client.renderer.vertex.VertexFormatElement.EnumUsage;

public class DefaultVertexFormats {
    public static final VertexFormatElement field_181713_m = new VertexFormatElement(0, EnumType.FLOAT, EnumUsage.POSITION, 3); // POSITION_3F
    public static final VertexFormatElement field_181714_n = new VertexFormatElement(0, EnumType.UBYTE, EnumUsage.COLOR, 4); // COLOR_4UB
    public static final VertexFormatElement field_181715_o = new VertexFormatElement(0, EnumType.FLOAT, EnumUsage.UV, 2); // TEX_2F
    public static final VertexFormatElement field_181716_p = new VertexFormatElement(1, EnumType.SHORT, EnumUsage.UV, 2); // TEX_2S (lightmap)
    public static final VertexFormatElement field_181717_q = new VertexFormatElement(0, EnumType.BYTE, EnumUsage.NORMAL, 3); // NORMAL_3B
    public static final VertexFormatElement field_181718_r = new VertexFormatElement(0, EnumType.BYTE, EnumUsage.PADDING, 1); // PADDING_1B

    public static final VertexFormat field_176600_a = new VertexFormat().func_181721_a(field_181713_m) // BLOCK
            .func_181721_a(field_181714_n).func_181721_a(field_181715_o).func_181721_a(field_181716_p);
    public static final VertexFormat field_176599_b = new VertexFormat().func_181721_a(field_181713_m) // ITEM
            .func_181721_a(field_181714_n).func_181721_a(field_181715_o).func_181721_a(field_181717_q)
            .func_181721_a(field_181718_r);
    public static final VertexFormat field_181705_e = new VertexFormat().func_181721_a(field_181713_m); // POSITION
    public static final VertexFormat field_181706_f = new VertexFormat().func_181721_a(field_181713_m) // POSITION_COLOR
            .func_181721_a(field_181714_n);
    public static final VertexFormat field_181707_g = new VertexFormat().func_181721_a(field_181713_m) // POSITION_TEX
            .func_181721_a(field_181715_o);
    public static final VertexFormat field_181709_i = new VertexFormat().func_181721_a(field_181713_m) // POSITION_TEX_COLOR
            .func_181721_a(field_181715_o).func_181721_a(field_181714_n);
}
