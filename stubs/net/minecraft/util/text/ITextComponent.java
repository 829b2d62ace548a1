// Stand-in for Minecraft 1.12.2's ITextComponent: styled text with siblings.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    ITextComponent func_150255_a(Style style); // setStyle

    Style func_150256_b(); // getStyle

    ITextComponent func_150257_a(ITextComponent component); // appendSibling

    ITextComponent func_150258_a(String text); // appendText

    List<ITextComponent> func_150253_a(); // getSiblings

    String func_150261_e(); // getUnformattedComponentText

    String func_150260_c(); // getUnformattedText

    String func_150254_d(); // getFormattedText
}
