// Stand-in for Minecraft 1.12.2's KeyBinding (Forge conflict context): a key code and queued presses.
package net.minecraft.client.settings;

import java.util.*;
import net.minecraftforge.client.settings.IKeyConflictContext;

/**
 * Unlike Forge, onTick presses every active binding with the code, not just one, and key modifiers
 * are ignored.
 */
public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private final int keyCode;
    private final IKeyConflictContext keyConflictContext;
    private int pressTime;
    public KeyBinding(String description, IKeyConflictContext context, int keyCode, String category) {
        keyConflictContext = context; this.keyCode = keyCode; ALL.add(this);
    }
    public static void func_74507_a(int keyCode) { for (KeyBinding binding : ALL) if (binding.isActiveAndMatches(keyCode)) binding.pressTime++; } // onTick
    public boolean func_151468_f() { if (pressTime == 0) return false; pressTime--; return true; } // isPressed
    public int func_151463_i() { return keyCode; } // getKeyCode
    public boolean isActiveAndMatches(int keyCode) { return keyCode != 0 && keyCode == this.keyCode && keyConflictContext.isActive(); }
}
