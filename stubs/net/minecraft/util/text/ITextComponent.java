// Stand-in for Minecraft 1.12.2's ITextComponent.
package net.minecraft.util.text;

public interface ITextComponent {
    Style func_150256_b(); // getStyle
    String func_150261_e(); // getUnformattedComponentText
    String func_150260_c(); // getUnformattedText
}
