// Stand-in for AE2's AEApi.
package appeng.api;
import appeng.api.features.*;
import appeng.api.standin.*;
import appeng.api.storage.channels.*;
import java.util.*;
// One object serves as registries(), locatable() and storage().
public final class AEApi {
    private static final AEApi INSTANCE = new AEApi();
    private final Map<Long, ILocatable> bySerial = new HashMap<>();
    private final IItemStorageChannel items = AEItemStack::of;
    public static AEApi instance() { return INSTANCE; }
    public AEApi registries() { return this; }
    public AEApi locatable() { return this; }
    public AEApi storage() { return this; }
    public ILocatable getLocatableBy(long serial) { return bySerial.get(serial); }
    public void registerLocatable(ILocatable locatable) { bySerial.put(locatable.getLocatableSerial(), locatable); }
    public <T> T getStorageChannel(Class<T> type) { return type.isInstance(items) ? type.cast(items) : null; }
}
