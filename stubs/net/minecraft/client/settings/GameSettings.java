// Stand-in for Minecraft 1.12.2's GameSettings: the key bindings.
package net.minecraft.client.settings;

import net.minecraftforge.client.settings.KeyConflictContext;

public class GameSettings {
    public KeyBinding field_74322_I = new KeyBinding("key.pickItem", KeyConflictContext.IN_GAME, -98, "key.categories.gameplay"); // keyBindPickBlock
    public KeyBinding[] field_74324_K = {field_74322_I}; // keyBindings: ClientRegistry.registerKeyBinding appends
}
