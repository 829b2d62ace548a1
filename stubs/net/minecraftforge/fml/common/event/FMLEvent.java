// Stand-in for Forge 1.12.2's FMLEvent: base of the lifecycle events handed to @Mod.EventHandler methods.
package net.minecraftforge.fml.common.event;

public class FMLEvent {
}
