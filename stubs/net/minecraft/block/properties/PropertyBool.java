// Stand-in for Minecraft 1.12.2's PropertyBool.
package net.minecraft.block.properties;

import java.util.*;

public class PropertyBool extends PropertyHelper<Boolean> {
    private final Collection<Boolean> allowedValues = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(Boolean.TRUE, Boolean.FALSE)));

    protected PropertyBool(String name) { super(name, Boolean.class); }
    public static PropertyBool func_177716_a(String name) { return new PropertyBool(name); } // create
    @Override public Collection<Boolean> func_177700_c() { return allowedValues; }
    @Override public String func_177702_a(Boolean value) { return value.toString(); }
}
