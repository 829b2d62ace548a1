// Stand-in for Minecraft 1.12.2's ITickable: tile entities the world updates every tick.
package net.minecraft.util;

public interface ITickable {
    void func_73660_a(); // update
}
