// Stand-in for Forge 1.12.2's FMLInitializationEvent: the init lifecycle event (the host constructs and hands it to @Mod.EventHandler).
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent extends FMLEvent {
}
