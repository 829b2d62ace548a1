// Stand-in for Minecraft 1.12.2's TextComponentTranslation: a translation key with arguments. The stand-in
// server has no language table, so its text is the key with the arguments, as the game shows unknown keys.
package net.minecraft.util.text;

public class TextComponentTranslation extends TextComponentBase {
    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
    }

    public String func_150268_i() { // getKey
        return key;
    }

    @Override
    public String func_150261_e() {
        return key;
    }
}
