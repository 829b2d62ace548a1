// Stand-in for Minecraft 1.12.2's ITextComponent: styled text with siblings.
package net.minecraft.util.text;


public interface ITextComponent {

    Style func_150256_b(); // getStyle

    ITextComponent func_150257_a(ITextComponent component); // appendSibling

    String func_150261_e(); // getUnformattedComponentText

    String func_150260_c(); // getUnformattedText

    String func_150254_d(); // getFormattedText
}
