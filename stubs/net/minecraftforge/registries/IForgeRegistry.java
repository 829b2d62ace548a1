// Stand-in for Forge 1.12.2's IForgeRegistry: registry-name → entry table of one type (blocks, items, recipes).
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    Class<V> getRegistrySuperType();

    void register(V value);

    boolean containsKey(ResourceLocation key);

    boolean containsValue(V value);

    V getValue(ResourceLocation key);

    Collection<V> getValuesCollection();
}
