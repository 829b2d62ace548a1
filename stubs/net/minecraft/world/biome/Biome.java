// Stand-in for Minecraft 1.12.2's Biome: a named biome (the stand-in worlds are all plains).
package net.minecraft.world.biome;

public class Biome {
    private final String biomeName;

    public Biome(String name) { this.biomeName = name; }
}
