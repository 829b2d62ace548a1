// Stand-in for Forge 1.12.2's ForgeRegistry: an IForgeRegistry kept in registration order; a name can be
// registered once.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();

    public ForgeRegistry(Class<V> type) {
        this.type = type;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return type;
    }

    @Override
    public void register(V value) {
        ResourceLocation key = value.getRegistryName();
        if (key == null) {
            throw new IllegalArgumentException("Cannot register " + value + " without a registry name");
        }
        if (entries.containsKey(key)) {
            throw new IllegalArgumentException("Registry name " + key + " is already used by " + entries.get(key));
        }
        entries.put(key, value);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    @Override
    public boolean containsValue(V value) {
        return value.getRegistryName() != null && entries.get(value.getRegistryName()) == value;
    }

    @Override
    public V getValue(ResourceLocation key) {
        // A missing key gives null here, whereas Forge's defaulted registries, such as blocks,
        // return their default entry.
        return entries.get(key);
    }

    @Override
    public Collection<V> getValuesCollection() {
        return Collections.unmodifiableCollection(entries.values());
    }
}
