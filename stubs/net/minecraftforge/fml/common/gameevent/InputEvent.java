// Stand-in for Forge 1.12.2's InputEvent: posted on the client after a keyboard or mouse event
// (the key itself is read from org.lwjgl.input.Keyboard / Mouse).
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
    }

    public static class MouseInputEvent extends InputEvent {
    }
}
