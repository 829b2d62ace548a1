// Stand-in for Forge 1.12.2's GenericEvent: an event with a type argument (RegistryEvent.Register<Item>)
// that the bus matches against the listener's declared type argument.
package net.minecraftforge.fml.common.eventhandler;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Class<T> getGenericType() {
        return type;
    }
}
