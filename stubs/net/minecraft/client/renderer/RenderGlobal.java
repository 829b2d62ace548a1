// Stand-in for Minecraft 1.12.2's RenderGlobal: the world renderer, here only the context render events carry.
package net.minecraft.client.renderer;

public class RenderGlobal {
}
