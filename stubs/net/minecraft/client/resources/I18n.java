// Stand-in for Minecraft 1.12.2's client I18n: formats keys from every assets/<domain>/lang/en_us.lang on the
// classpath (key=value lines), falling back to the key itself.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class I18n {
    private static Map<String, String> table;

    public static String func_135052_a(String key, Object... args) { // format
        String value = translations().get(key);
        if (value == null) {
            return key;
        }
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }

    private static synchronized Map<String, String> translations() {
        if (table == null) {
            table = new HashMap<String, String>();
            try {
                Enumeration<URL> roots = I18n.class.getClassLoader().getResources("assets");
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if ("file".equals(root.getProtocol())) {
                        File[] domains = new File(root.toURI()).listFiles();
                        for (File domain : domains == null ? new File[0] : domains) {
                            File lang = new File(domain, "lang/en_us.lang");
                            if (lang.isFile()) {
                                load(new FileInputStream(lang));
                            }
                        }
                    } else if ("jar".equals(root.getProtocol())) {
                        JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry entry = entries.nextElement();
                            if (entry.getName().matches("assets/[^/]+/lang/en_us\\.lang")) {
                                load(jar.getInputStream(entry));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read the lang files", e);
            }
        }
        return table;
    }

    private static void load(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                int eq = line.indexOf('=');
                if (!line.isEmpty() && line.charAt(0) != '#' && eq > 0) {
                    table.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        } finally {
            reader.close();
        }
    }
}
