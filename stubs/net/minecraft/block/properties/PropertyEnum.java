// Stand-in for Minecraft 1.12.2's PropertyEnum.
package net.minecraft.block.properties;

import java.util.*;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
    private final Collection<T> allowedValues;

    /**
     * Unlike vanilla, duplicate value names are not rejected here.
     */
    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues) {
        super(name, valueClass);
        this.allowedValues = Collections.unmodifiableSet(new LinkedHashSet<>(allowedValues));
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) { // create
        return new PropertyEnum<>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
    }

    @Override public Collection<T> func_177700_c() { return allowedValues; }
    @Override public String func_177702_a(T value) { return value.func_176610_l(); }
}
