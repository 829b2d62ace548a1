// Stand-in for Forge 1.12.2's FMLServerStoppingEvent: the server stopping lifecycle event (the host constructs and hands it to @Mod.EventHandler).
package net.minecraftforge.fml.common.event;

public class FMLServerStoppingEvent extends FMLEvent {
}
