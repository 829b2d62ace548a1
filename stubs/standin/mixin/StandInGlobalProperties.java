// Stand-in for a launcher's global property store (its "blackboard"), which Mixin requires.
package standin.mixin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public final class StandInGlobalProperties implements IGlobalPropertyService {
    private static final Map<String, Object> PROPERTIES = new ConcurrentHashMap<>();

    private static final class Key implements IPropertyKey {
        final String name;

        Key(String name) {
            this.name = name;
        }
    }

    @Override
    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) {
        return (T) PROPERTIES.get(((Key) key).name);
    }

    @Override
    public void setProperty(IPropertyKey key, Object value) {
        // A null value deletes the name, since ConcurrentHashMap cannot hold null, and both
        // getters then treat the name as absent.
        if (value == null) PROPERTIES.remove(((Key) key).name);
        else PROPERTIES.put(((Key) key).name, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        Object value = PROPERTIES.get(((Key) key).name);
        return value != null ? (T) value : defaultValue;
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = PROPERTIES.get(((Key) key).name);
        return value != null ? value.toString() : defaultValue;
    }
}
