// Stand-in for Minecraft 1.12.2's EntityDataManager: an entity's watched values.
package net.minecraft.network.datasync;

import java.util.*;

import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static final Map<Class<? extends Entity>, Integer> NEXT_ID_MAP = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Object> entries = new HashMap<>();
    public EntityDataManager(Entity entity) { this.entity = entity; }

    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) { // createKey
        int id = -1;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) id = Math.max(id, NEXT_ID_MAP.getOrDefault(c, -1));
        NEXT_ID_MAP.put(clazz, ++id);
        return serializer.func_187161_a(id);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) { // register
        if (entries.containsKey(key.func_187155_a())) throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + "!");
        entries.put(key.func_187155_a(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) { // get
        if (!entries.containsKey(key.func_187155_a())) throw new IllegalArgumentException("Unknown data parameter " + key.func_187155_a() + " for " + entity);
        return (T) entries.get(key.func_187155_a());
    }

    /**
     * Only stores a changed value; Minecraft's manager also notifies the entity and marks the
     * entry dirty for syncing.
     */
    public <T> void func_187227_b(DataParameter<T> key, T value) { if (!Objects.equals(func_187225_a(key), value)) entries.put(key.func_187155_a(), value); } // set
}
