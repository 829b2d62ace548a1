// Stand-in for Minecraft 1.12.2's EntityRenderer: only the lightmap switch the code toggles.
package net.minecraft.client.renderer;

public class EntityRenderer {
    /** Host-readable: whether the lightmap texture is on. */
    public boolean lightmapEnabled;

    public void func_180436_i() { // enableLightmap
        lightmapEnabled = true;
    }

    public void func_175072_h() { // disableLightmap
        lightmapEnabled = false;
    }
}
