/*
 * Defines three handbag modes, each with a key for translation lookups and fromKey, and a texture
 * column index. next and fromKey both walk values() in declaration order, so reordering the
 * constants changes the cycle.
 */
package com.ralrora.item;

import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Mode of a handbag, with its translation key and texture column.
 */
public enum HandbagMode {
    NORMAL("normal", 0),
    RANDOM("random", 1),
    SEQUENTIAL("sequential", 2);

    private final String key;
    private final int textureColumn;

    HandbagMode(String key, int textureColumn) {
        this.key = key;
        this.textureColumn = textureColumn;
    }

    public String getKey() {
        return key;
    }

    public int getTextureColumn() {
        return textureColumn;
    }

    /** Cycles NORMAL -> RANDOM -> SEQUENTIAL -> NORMAL. */
    public HandbagMode next() {
        HandbagMode[] values = values();
        // For example, SEQUENTIAL has ordinal 2, and (2 + 1) % 3 = 0 gives NORMAL.
        return values[(ordinal() + 1) % values.length];
    }

    @SideOnly(Side.CLIENT)
    public String getTranslatedName() {
        // For RANDOM this looks up mode.ralrora.random.
        return I18n.func_135052_a("mode.ralrora." + key);
    }

    @SideOnly(Side.CLIENT)
    public String getTranslatedDescription() {
        return I18n.func_135052_a("mode.ralrora." + key + ".description");
    }

    /** Unknown or missing keys fall back to NORMAL. */
    public static HandbagMode fromKey(String key) {
        for (HandbagMode mode : values()) {
            // Calling equals on the constant's key means a null argument just fails to match and
            // falls through to NORMAL.
            if (mode.key.equals(key)) {
                return mode;
            }
        }
        return NORMAL;
    }
}
