// Stand-in for Minecraft 1.12.2's FontRenderer: keeps the strings drawn (host-readable).
package net.minecraft.client.gui;

import java.util.*;

public class FontRenderer {
    public final List<String> drawn = new ArrayList<>();
    public int func_78276_b(String text, int x, int y, int color) { return func_175065_a(text, x, y, color, false); } // drawString
    public int func_175063_a(String text, float x, float y, int color) { return func_175065_a(text, x, y, color, true); } // drawStringWithShadow
    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) { // drawString
        if (text == null) return 0;
        if (drawn.size() >= 4096) drawn.remove(0);
        drawn.add(text);
        return (int) x + func_78256_a(text) + (dropShadow ? 1 : 0);
    }
    public int func_78256_a(String text) { // getStringWidth
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            // Each non-code character counts 6 here; the real font measures each glyph's own
            // width.
            if (text.charAt(i) != '\u00a7') width += 6;
            else if (++i >= text.length()) width--;
        }
        return width;
    }
}
