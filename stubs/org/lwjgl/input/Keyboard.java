// Stand-in for LWJGL 2's Keyboard: key codes and the current key event (host: setEvent).
package org.lwjgl.input;

import java.util.*;

public final class Keyboard {
    public static final int KEY_ESCAPE = 1;
    private static final Set<Integer> DOWN = new HashSet<>();
    private static int eventKey;
    private static char eventCharacter;
    private static boolean eventKeyState, repeatEvent;
    public static void setEvent(int key, char character, boolean state, boolean repeat) {
        eventKey = key; eventCharacter = character; eventKeyState = state; repeatEvent = repeat;
        if (state) DOWN.add(key);
        else DOWN.remove(key);
    }
    public static int getEventKey() { return eventKey; }
    public static char getEventCharacter() { return eventCharacter; }
    public static boolean getEventKeyState() { return eventKeyState; }
    public static boolean isRepeatEvent() { return repeatEvent; }
    /**
     * Reflects only what was passed to setEvent, whereas LWJGL reads the real keyboard.
     */
    public static boolean isKeyDown(int key) { return DOWN.contains(key); }
}
