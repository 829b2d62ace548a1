// Stand-in for Minecraft 1.12.2's EntityRenderer: the lightmap switch.
package net.minecraft.client.renderer;

public class EntityRenderer {
    public boolean lightmapEnabled;
    public void func_180436_i() { lightmapEnabled = true; } // enableLightmap
    public void func_175072_h() { lightmapEnabled = false; } // disableLightmap
}
