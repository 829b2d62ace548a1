// Stand-in for Forge 1.12.2's Capability: a named key that ICapabilityProvider.getCapability compares against
// (by identity) to hand out an implementation of T.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) {
        return (R) instance;
    }
}
