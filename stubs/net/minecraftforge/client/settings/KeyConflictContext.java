// Stand-in for Forge 1.12.2's KeyConflictContext: in game (no screen open).
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
    IN_GAME;
    public boolean isActive() { return Minecraft.func_71410_x().field_71462_r == null; }
    public boolean conflicts(IKeyConflictContext other) { return this == other; }
}
