// Stand-in for Forge 1.12.2's ConfigManager: sync(modid, type) reads <config dir>/<name>.cfg into the static
// fields of that mod's @Config classes (entries missing from the file keep the fields' values) and writes the
// file back with every entry. Plain Forge-like text: "category {", "B:name=true", "}", "# comment" lines;
// B boolean, I int, D double, S string or enum; object fields are nested categories; the class's fields sit
// in its @Config.category ("general").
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

    /** Host-only: a class annotated @Config, found by the host's class scan. */
    public static void register(Class<?> type) {
        if (type.getAnnotation(Config.class) == null) {
            throw new IllegalArgumentException(type.getName() + " is not annotated @Config");
        }
        if (!CONFIGS.contains(type)) {
            CONFIGS.add(type);
        }
    }

    public static void sync(String modid, Config.Type type) {
        for (Class<?> config : CONFIGS) {
            Config info = config.getAnnotation(Config.class);
            if (info.modid().equals(modid) && info.type() == type) {
                sync(config, info);
            }
        }
    }

    private static void sync(Class<?> config, Config info) {
        String name = info.name().isEmpty() ? info.modid() : info.name();
        File file = new File(Loader.instance().getConfigDir(), name + ".cfg");
        try {
            String old = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
            Map<String, String> values = old == null ? new HashMap<String, String>() : parse(old);
            StringBuilder out = new StringBuilder("# Configuration file\n\n");
            String root = info.category();
            if (root.isEmpty()) {
                writeFields(out, "", "", config, null, values);
            } else {
                out.append(root).append(" {\n");
                writeFields(out, root, "    ", config, null, values);
                out.append("}\n");
            }
            // Entries are followed by a blank line; none is kept before a closing brace.
            String text = out.toString().replaceAll("\n\n(\\s*)\\}", "\n$1}");
            if (!text.equals(old)) {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot sync " + file, e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot sync " + config.getName(), e);
        }
    }

    /** "a.b.key" → raw value, from the category nesting of the text. */
    private static Map<String, String> parse(String text) {
        Map<String, String> values = new HashMap<String, String>();
        List<String> path = new ArrayList<String>();
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.endsWith("{")) {
                path.add(unquote(line.substring(0, line.length() - 1).trim()));
            } else if (line.equals("}")) {
                if (!path.isEmpty()) {
                    path.remove(path.size() - 1);
                }
            } else {
                int colon = line.indexOf(':');
                int equals = line.indexOf('=');
                if (colon > 0 && equals > colon) {
                    values.put(join(path, unquote(line.substring(colon + 1, equals).trim())), line.substring(equals + 1).trim());
                }
            }
        }
        return values;
    }

    private static String unquote(String name) {
        return name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
    }

    private static String join(List<String> path, String key) {
        StringBuilder joined = new StringBuilder();
        for (String part : path) {
            joined.append(part).append('.');
        }
        return joined.append(key).toString();
    }

    /** Reads each value field from values, then writes it; recurses into object fields as categories. */
    private static void writeFields(StringBuilder out, String path, String indent, Class<?> type, Object instance,
            Map<String, String> values) throws IllegalAccessException {
        String prefix = path.isEmpty() ? "" : path + ".";
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) != (instance == null)
                    || field.isSynthetic() || field.isAnnotationPresent(Config.Ignore.class)) {
                continue;
            }
            Config.Name rename = field.getAnnotation(Config.Name.class);
            String key = rename == null ? field.getName() : rename.value();
            Config.Comment comment = field.getAnnotation(Config.Comment.class);
            char kind = kindOf(field.getType());
            if (kind == 0) {
                Object category = field.get(instance);
                if (category == null) {
                    continue;
                }
                writeComment(out, indent, comment);
                out.append(indent).append(key).append(" {\n");
                writeFields(out, prefix + key, indent + "    ", field.getType(), category, values);
                out.append(indent).append("}\n\n");
                continue;
            }
            if (Modifier.isFinal(modifiers)) {
                continue;
            }
            String read = values.get(prefix + key);
            if (read != null) {
                Object parsed = parseValue(field, read);
                if (parsed != null) {
                    field.set(instance, parsed);
                }
            }
            writeComment(out, indent, comment);
            Object value = field.get(instance);
            String shown = value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
            out.append(indent).append(kind).append(':').append(key).append('=').append(shown).append("\n\n");
        }
    }

    private static void writeComment(StringBuilder out, String indent, Config.Comment comment) {
        if (comment != null) {
            for (String text : comment.value()) {
                for (String line : text.split("\n")) {
                    out.append(indent).append("# ").append(line).append('\n');
                }
            }
        }
    }

    /** B, I, D, S for the value types; 0 for a nested category object. */
    private static char kindOf(Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            return 'B';
        }
        if (type == int.class || type == Integer.class) {
            return 'I';
        }
        if (type == double.class || type == Double.class) {
            return 'D';
        }
        if (type == String.class || type.isEnum()) {
            return 'S';
        }
        return 0;
    }

    /** The field's value from the file text, or null when it does not parse (the field keeps its value). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object parseValue(Field field, String text) {
        Class<?> type = field.getType();
        try {
            switch (kindOf(type)) {
                case 'B':
                    return text.equalsIgnoreCase("true") ? Boolean.TRUE : text.equalsIgnoreCase("false") ? Boolean.FALSE : null;
                case 'I': {
                    int value = Integer.parseInt(text);
                    Config.RangeInt range = field.getAnnotation(Config.RangeInt.class);
                    return range == null ? value : Math.max(range.min(), Math.min(range.max(), value));
                }
                case 'D': {
                    double value = Double.parseDouble(text);
                    Config.RangeDouble range = field.getAnnotation(Config.RangeDouble.class);
                    return range == null ? value : Math.max(range.min(), Math.min(range.max(), value));
                }
                default:
                    return type.isEnum() ? Enum.valueOf((Class<Enum>) type, text) : text;
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
