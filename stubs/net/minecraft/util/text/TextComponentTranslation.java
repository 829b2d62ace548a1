// Stand-in for Minecraft 1.12.2's TextComponentTranslation: shows the key (no language table).
package net.minecraft.util.text;

public class TextComponentTranslation extends TextComponentBase {
    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String key, Object... args) { this.key = key; this.formatArgs = args; }
    @Override public String func_150261_e() { return key; }
}
