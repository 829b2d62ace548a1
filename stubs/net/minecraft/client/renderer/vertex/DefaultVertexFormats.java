// Stand-in for Minecraft 1.12.2's DefaultVertexFormats: the formats the code draws with.
package net.minecraft.client.renderer.vertex;

import static net.minecraft.client.renderer.vertex.VertexFormatElement.EnumType.*;
import static net.minecraft.client.renderer.vertex.VertexFormatElement.EnumUsage.*;

/**
 * Only four of Minecraft's formats are defined here, so others such as position-texture-colour or
 * position-normal do not exist in this stub.
 */
public class DefaultVertexFormats {
    public static final VertexFormatElement field_181713_m = new VertexFormatElement(0, FLOAT, POSITION, 3); // POSITION_3F
    public static final VertexFormatElement field_181714_n = new VertexFormatElement(0, UBYTE, COLOR, 4); // COLOR_4UB
    public static final VertexFormatElement field_181715_o = new VertexFormatElement(0, FLOAT, UV, 2); // TEX_2F
    public static final VertexFormatElement field_181716_p = new VertexFormatElement(1, SHORT, UV, 2); // TEX_2S (lightmap)
    public static final VertexFormatElement field_181717_q = new VertexFormatElement(0, BYTE, NORMAL, 3); // NORMAL_3B
    public static final VertexFormatElement field_181718_r = new VertexFormatElement(0, BYTE, PADDING, 1); // PADDING_1B
    public static final VertexFormat field_176600_a = format(field_181713_m, field_181714_n, field_181715_o, field_181716_p); // BLOCK
    public static final VertexFormat field_176599_b = format(field_181713_m, field_181714_n, field_181715_o, field_181717_q, field_181718_r); // ITEM
    public static final VertexFormat field_181706_f = format(field_181713_m, field_181714_n); // POSITION_COLOR
    public static final VertexFormat field_181707_g = format(field_181713_m, field_181715_o); // POSITION_TEX
    private static VertexFormat format(VertexFormatElement... elements) {
        VertexFormat format = new VertexFormat();
        for (VertexFormatElement element : elements) format.func_181721_a(element);
        return format;
    }
}
