// Stand-in for Minecraft 1.12.2's Biomes.
package net.minecraft.init;

import net.minecraft.world.biome.Biome;

public class Biomes {
    public static final Biome field_76772_c = new Biome("Plains"); // PLAINS
}
