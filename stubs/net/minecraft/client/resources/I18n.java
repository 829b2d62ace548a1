// Stand-in for Minecraft 1.12.2's client I18n: keys from assets/*/lang/en_us.lang on the class path.
package net.minecraft.client.resources;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

/**
 * Only en_us.lang files under directory class-path roots are read, not jars, resource packs or the
 * chosen language, and an unreadable file throws instead of being skipped.
 */
public class I18n {
    private static Map<String, String> table;
    public static String func_135052_a(String key, Object... args) { // format
        String value = translations().get(key);
        if (value == null) return key;
        try { return String.format(value, args); } catch (IllegalFormatException e) { return "Format error: " + value; }
    }
    private static synchronized Map<String, String> translations() {
        if (table != null) return table;
        table = new HashMap<>();
        try {
            for (URL root : Collections.list(I18n.class.getClassLoader().getResources("assets"))) {
                File[] domains = "file".equals(root.getProtocol()) ? new File(root.toURI()).listFiles() : null;
                for (File domain : domains == null ? new File[0] : domains) {
                    File lang = new File(domain, "lang/en_us.lang");
                    if (!lang.isFile()) continue;
                    for (String line : Files.readAllLines(lang.toPath(), StandardCharsets.UTF_8)) {
                        int eq = line.indexOf('=');
                        if (!line.startsWith("#") && eq > 0) table.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the lang files", e);
        }
        return table;
    }
}
