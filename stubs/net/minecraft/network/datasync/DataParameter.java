// Stand-in for Minecraft 1.12.2's DataParameter.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final int id;
    private final DataSerializer<T> serializer;

    public DataParameter(int id, DataSerializer<T> serializer) { this.id = id; this.serializer = serializer; }
    public int func_187155_a() { return id; } // getId
    @Override public boolean equals(Object o) { return o instanceof DataParameter && id == ((DataParameter<?>) o).id; }
    @Override public int hashCode() { return id; }
}
