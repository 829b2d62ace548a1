// Stand-in for Minecraft 1.12.2's KeyBinding (with Forge's conflict context): a key code and queued presses. The
// host presses keys through the static onTick (Minecraft.keyEvent/mouseEvent do), as the game's input loop does.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();

    private final String keyDescription;
    private int keyCode;
    private IKeyConflictContext keyConflictContext;
    private int pressTime;

    public KeyBinding(String description, IKeyConflictContext context, int keyCode, String category) {
        keyDescription = description;
        keyConflictContext = context;
        this.keyCode = keyCode;
        ALL.add(this);
    }

    /** Queues one press for every binding on keyCode whose context is active. */
    public static void func_74507_a(int keyCode) { // onTick
        if (keyCode == 0) {
            return;
        }
        for (KeyBinding binding : ALL) {
            if (binding.keyCode == keyCode && binding.keyConflictContext.isActive()) {
                binding.pressTime++;
            }
        }
    }

    /** Consumes one queued press. */
    public boolean func_151468_f() { // isPressed
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }

    public int func_151463_i() { // getKeyCode
        return keyCode;
    }

    @Override
    public String toString() {
        return keyDescription;
    }

    public IKeyConflictContext getKeyConflictContext() {
        return keyConflictContext;
    }

    public boolean isActiveAndMatches(int keyCode) {
        return keyCode != 0 && keyCode == this.keyCode && keyConflictContext.isActive();
    }

}
