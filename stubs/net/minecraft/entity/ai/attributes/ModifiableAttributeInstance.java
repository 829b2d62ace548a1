// Stand-in for Minecraft 1.12.2's ModifiableAttributeInstance: the clamped base value.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute attribute) { this.attribute = attribute; this.baseValue = attribute.func_111110_b(); }
    @Override public double func_111126_e() { return attribute.func_111109_a(baseValue); }
}
