// Stand-in for Minecraft 1.12.2's TextComponentBase: style, siblings and the joined text.
package net.minecraft.util.text;

import java.util.*;

public abstract class TextComponentBase implements ITextComponent {
    protected List<ITextComponent> field_150264_a = new ArrayList<ITextComponent>(); // siblings
    private Style style;

    @Override
    public Style func_150256_b() {
        if (style == null) style = new Style();
        return style;
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent component) {
        field_150264_a.add(component);
        return this;
    }

    @Override
    public String func_150260_c() {
        StringBuilder text = new StringBuilder(func_150261_e());
        for (ITextComponent sibling : field_150264_a) text.append(sibling.func_150260_c());
        return text.toString();
    }

    @Override
    public String func_150254_d() {
        StringBuilder text = new StringBuilder(func_150256_b().func_150218_j()).append(func_150261_e())
                .append(TextFormatting.RESET);
        for (ITextComponent sibling : field_150264_a) text.append(sibling.func_150254_d());
        return text.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + func_150260_c() + "}";
    }
}
