// Stand-in for Minecraft 1.12.2's PropertyHelper.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final Class<T> valueClass;
    private final String name;

    protected PropertyHelper(String name, Class<T> valueClass) { this.valueClass = valueClass; this.name = name; }
    @Override public String func_177701_a() { return name; }
    @Override public Class<T> func_177699_b() { return valueClass; }
    /**
     * Vanilla's toString also lists the value class.
     */
    @Override public String toString() { return getClass().getSimpleName() + "{name=" + name + ", values=" + func_177700_c() + "}"; }

    @Override public boolean equals(Object o) {
        return o instanceof PropertyHelper && valueClass.equals(((PropertyHelper<?>) o).valueClass) && name.equals(((PropertyHelper<?>) o).name)
                && func_177700_c().equals(((PropertyHelper<?>) o).func_177700_c());
    }

    @Override public int hashCode() { return 31 * valueClass.hashCode() + name.hashCode(); }
}
