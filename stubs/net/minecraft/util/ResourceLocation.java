// Stand-in for Minecraft 1.12.2's ResourceLocation: a lower-case "namespace:path".
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_110626_a; // namespace
    protected final String field_110625_b; // path

    /**
     * "a:b" stays a:b here; Minecraft's split takes a namespace only when it has two or more
     * letters, giving minecraft:b.
     */
    public ResourceLocation(String name) { this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "", name.substring(name.indexOf(':') + 1)); }

    public ResourceLocation(String namespace, String path) {
        field_110626_a = (namespace.isEmpty() ? "minecraft" : namespace).toLowerCase(java.util.Locale.ROOT);
        field_110625_b = path.toLowerCase(java.util.Locale.ROOT);
    }

    public String func_110624_b() { return field_110626_a; } // getResourceDomain
    @Override public String toString() { return field_110626_a + ":" + field_110625_b; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation && toString().equals(o.toString()); }
    @Override public int hashCode() { return 31 * field_110626_a.hashCode() + field_110625_b.hashCode(); }

    @Override public int compareTo(ResourceLocation o) {
        int c = field_110626_a.compareTo(o.field_110626_a);
        return c != 0 ? c : field_110625_b.compareTo(o.field_110625_b);
    }
}
