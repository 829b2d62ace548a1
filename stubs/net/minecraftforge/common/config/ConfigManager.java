// Stand-in for Forge 1.12.2's ConfigManager: sync reads <config dir>/<name>.cfg into the @Config classes' fields
// (missing entries keep their values) and writes every entry back: "cat {", "B:name=true", "}", "# comment".
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;

public class ConfigManager {
    private static final List<Class<?>> CONFIGS = new ArrayList<Class<?>>();

    // Host-only: a @Config class found by the host's scan.
    public static void register(Class<?> type) {
        if (!CONFIGS.contains(type)) CONFIGS.add(type);
    }

    public static void sync(String modid, Config.Type type) {
        for (Class<?> config : CONFIGS) {
            Config info = config.getAnnotation(Config.class);
            if (info.modid().equals(modid) && info.type() == type) sync(config, info);
        }
    }

    private static void sync(Class<?> config, Config info) {
        File file = new File(Loader.instance().getConfigDir(), (info.name().isEmpty() ? info.modid() : info.name()) + ".cfg");
        try {
            String old = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
            Map<String, String> values = new HashMap<String, String>();
            List<String> path = new ArrayList<String>();
            for (String raw : old == null ? new String[0] : old.split("\r?\n")) {
                String line = raw.trim();
                int colon = line.indexOf(':'), equals = line.indexOf('=');
                if (line.startsWith("#")) continue;
                if (line.endsWith("{")) path.add(line.substring(0, line.length() - 1).trim());
                else if (line.equals("}") && !path.isEmpty()) path.remove(path.size() - 1);
                else if (colon > 0 && equals > colon) values.put(String.join(".", path) + "." + line.substring(colon + 1, equals).trim(), line.substring(equals + 1).trim());
            }
            StringBuilder out = new StringBuilder("# Configuration file\n\n" + info.category() + " {\n");
            write(out, info.category(), "    ", config, null, values);
            // Entries end with a blank line; none is kept before a closing brace.
            String text = out.append("}\n").toString().replaceAll("\n\n(\\s*)\\}", "\n$1}");
            if (!text.equals(old)) {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot sync " + file, e);
        }
    }

    // Public fields (static ones of the class, instance ones of a category object): values, or objects as categories.
    private static void write(StringBuilder out, String path, String indent, Class<?> type, Object instance, Map<String, String> values)
            throws IllegalAccessException {
        for (Field field : type.getDeclaredFields()) {
            int mods = field.getModifiers();
            if (!Modifier.isPublic(mods) || Modifier.isStatic(mods) != (instance == null) || field.isSynthetic()) continue;
            Config.Name rename = field.getAnnotation(Config.Name.class);
            String key = rename == null ? field.getName() : rename.value();
            Config.Comment comment = field.getAnnotation(Config.Comment.class);
            for (String line : comment == null ? new String[0] : String.join("\n", comment.value()).split("\n")) {
                out.append(indent).append("# ").append(line).append('\n');
            }
            Class<?> t = field.getType();
            // Only boolean, int, double, String and enum fields (and their boxed forms) are read
            // and written as values here; any other field type, such as a float, an array or a
            // map, is written as a nested category of its public fields, whereas Forge stores
            // those as values.
            char kind = t == boolean.class || t == Boolean.class ? 'B' : t == int.class || t == Integer.class ? 'I'
                    : t == double.class || t == Double.class ? 'D' : t == String.class || t.isEnum() ? 'S' : 0;
            if (kind == 0) {
                out.append(indent).append(key).append(" {\n");
                write(out, path + "." + key, indent + "    ", t, field.get(instance), values);
                out.append(indent).append("}\n\n");
                continue;
            }
            String read = values.get(path + "." + key);
            if (read != null && !Modifier.isFinal(mods)) {
                Object parsed = parse(field, kind, read);
                if (parsed != null) field.set(instance, parsed);
            }
            Object value = field.get(instance);
            out.append(indent).append(kind).append(':').append(key).append('=')
                    .append(value instanceof Enum ? ((Enum<?>) value).name() : value).append("\n\n");
        }
    }

    // The value in the file, or null when it does not parse (the field keeps its value).
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object parse(Field field, char kind, String text) {
        try {
            if (kind == 'B') return text.equalsIgnoreCase("true") ? Boolean.TRUE : text.equalsIgnoreCase("false") ? Boolean.FALSE : null;
            if (kind == 'D') return Double.parseDouble(text);
            if (kind == 'I') {
                Config.RangeInt range = field.getAnnotation(Config.RangeInt.class);
                int value = Integer.parseInt(text);
                return range == null ? value : Math.max(range.min(), Math.min(range.max(), value));
            }
            return field.getType().isEnum() ? Enum.valueOf((Class<Enum>) field.getType(), text) : text;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
