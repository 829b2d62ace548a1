// Stand-in for Forge 1.12.2's FMLServerStartingEvent: the server starting lifecycle event (the host constructs and hands it to @Mod.EventHandler).
package net.minecraftforge.fml.common.event;

public class FMLServerStartingEvent extends FMLEvent {
}
