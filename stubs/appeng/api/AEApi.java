// Stand-in for AE2's AEApi: the entry point to its locatable registry and storage channels.
package appeng.api;

import appeng.api.features.*;
import appeng.api.standin.*;
import appeng.api.storage.channels.*;
import java.util.*;

public final class AEApi {
    private static final AEApi INSTANCE = new AEApi();
    private final Registries registries = new Registries();
    private final Storage storage = new Storage();
    public static AEApi instance() { return INSTANCE; }
    public Registries registries() { return registries; }
    public Storage storage() { return storage; }
    public static final class Registries {
        private final Locatables locatable = new Locatables();
        public Locatables locatable() { return locatable; }
    }
    public static final class Locatables {
        private final Map<Long, ILocatable> bySerial = new HashMap<Long, ILocatable>();
        public ILocatable getLocatableBy(long serial) { return bySerial.get(serial); }
        public void registerLocatable(ILocatable locatable) { bySerial.put(locatable.getLocatableSerial(), locatable); }
        public void unregisterLocatable(ILocatable locatable) { bySerial.remove(locatable.getLocatableSerial()); }
    }
    public static final class Storage {
        private final IItemStorageChannel items = AEItemStack::of;
        public <T> T getStorageChannel(Class<T> type) { return type.isInstance(items) ? type.cast(items) : null; }
    }
}
