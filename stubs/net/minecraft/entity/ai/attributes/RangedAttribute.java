// Stand-in for Minecraft 1.12.2's RangedAttribute.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final String name;
    private final double defaultValue;
    private final double minimumValue;
    private final double maximumValue;

    /**
     * Unlike Minecraft, no exception is thrown when the minimum exceeds the maximum or the default
     * is out of range.
     */
    public RangedAttribute(IAttribute parent, String name, double defaultValue, double min, double max) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.minimumValue = min;
        this.maximumValue = max;
    }

    public RangedAttribute func_111112_h(boolean shouldWatch) { return this; } // setShouldWatch
    @Override public String func_111108_a() { return name; }
    @Override public double func_111109_a(double value) { return Math.max(minimumValue, Math.min(maximumValue, value)); }
    @Override public double func_111110_b() { return defaultValue; }
}
