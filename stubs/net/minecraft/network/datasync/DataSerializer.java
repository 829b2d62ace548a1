// Stand-in for Minecraft 1.12.2's DataSerializer.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
    DataParameter<T> func_187161_a(int id); // createKey
}
