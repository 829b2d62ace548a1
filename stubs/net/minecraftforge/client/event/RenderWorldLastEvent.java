// Stand-in for Forge 1.12.2's RenderWorldLastEvent: posted after the world is drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
    public RenderWorldLastEvent(RenderGlobal context, float partialTicks) { }
}
