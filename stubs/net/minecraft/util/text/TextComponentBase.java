// Stand-in for Minecraft 1.12.2's TextComponentBase.
package net.minecraft.util.text;

public abstract class TextComponentBase implements ITextComponent {
    private Style style;

    @Override public Style func_150256_b() { if (style == null) style = new Style(); return style; }
    /**
     * Returns own text only; Minecraft appends siblings.
     */
    @Override public String func_150260_c() { return func_150261_e(); }
    @Override public String toString() { return getClass().getSimpleName() + "{" + func_150260_c() + "}"; }
}
