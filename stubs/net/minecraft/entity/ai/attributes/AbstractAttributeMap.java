// Stand-in for Minecraft 1.12.2's AbstractAttributeMap.
package net.minecraft.entity.ai.attributes;

import java.util.*;

/**
 * Instantiated directly here, though Minecraft's class is abstract.
 */
public class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> attributesByName = new HashMap<>();

    public IAttributeInstance func_111151_a(IAttribute attribute) { return attributesByName.get(attribute.func_111108_a()); } // getAttributeInstance

    public IAttributeInstance func_111150_b(IAttribute attribute) { // registerAttribute
        if (attributesByName.containsKey(attribute.func_111108_a())) throw new IllegalArgumentException("Attribute is already registered!");
        IAttributeInstance instance = () -> attribute.func_111109_a(attribute.func_111110_b()); // no modifiers: the clamped default
        attributesByName.put(attribute.func_111108_a(), instance);
        return instance;
    }
}
