// Stand-in for Minecraft 1.12.2's RenderGlobal: the world renderer (event context only).
package net.minecraft.client.renderer;

public class RenderGlobal {
}
