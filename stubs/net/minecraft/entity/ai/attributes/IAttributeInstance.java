// Stand-in for Minecraft 1.12.2's IAttributeInstance: an entity's value of one attribute.
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    IAttribute func_111123_a(); // getAttribute

    double func_111125_b(); // getBaseValue

    void func_111128_a(double value); // setBaseValue

    double func_111126_e(); // getAttributeValue
}
