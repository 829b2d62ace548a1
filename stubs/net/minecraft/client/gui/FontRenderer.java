// Stand-in for Minecraft 1.12.2's FontRenderer: draws no pixels but keeps each string drawn (host-readable);
// every character is 6 pixels wide, formatting codes (section sign + char) none.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** Host-only: the strings drawn so far, oldest first (cleared by the host; capped at 4096). */
    public final List<String> drawn = new ArrayList<String>();

    public int func_78276_b(String text, int x, int y, int color) { // drawString
        return func_175065_a(text, x, y, color, false);
    }

    public int func_175063_a(String text, float x, float y, int color) { // drawStringWithShadow
        return func_175065_a(text, x, y, color, true);
    }

    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) { // drawString
        if (text == null) {
            return 0;
        }
        if (drawn.size() >= 4096) {
            drawn.remove(0);
        }
        drawn.add(text);
        return (int) x + func_78256_a(text) + (dropShadow ? 1 : 0);
    }

    public int func_78256_a(String text) { // getStringWidth
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) {
                i++;
            } else {
                width += func_78263_a(text.charAt(i));
            }
        }
        return width;
    }

    public int func_78263_a(char character) { // getCharWidth
        return character == '\u00a7' ? -1 : 6;
    }

}
