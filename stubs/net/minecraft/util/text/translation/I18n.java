// Stand-in for Minecraft 1.12.2's common I18n. One JVM holds both sides here, so it reads the one language
// table there is, the client's (as the game's integrated client replaces the common table with its own).
package net.minecraft.util.text.translation;

public class I18n {
    public static String func_74838_a(String key) { // translateToLocal
        return net.minecraft.client.resources.I18n.func_135052_a(key);
    }

}
