// Stand-in for Minecraft 1.12.2's Biome.
package net.minecraft.world.biome;

public class Biome {
    private final String biomeName;

    public Biome(String name) { this.biomeName = name; }
}
