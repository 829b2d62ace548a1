// Stand-in for Minecraft 1.12.2's GameType.
package net.minecraft.world;

import net.minecraft.entity.player.PlayerCapabilities;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    /**
     * Unlike Minecraft, leaves flying and damage flags untouched.
     */
    public void func_77147_a(PlayerCapabilities capabilities) { // configurePlayerCapabilities
        capabilities.field_75098_d = this == CREATIVE; // isCreativeMode
        capabilities.field_75099_e = this != ADVENTURE && this != SPECTATOR; // allowEdit
    }
}
