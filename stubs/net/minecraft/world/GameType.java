// Stand-in for Minecraft 1.12.2's GameType: game modes and the player capabilities each grants.
package net.minecraft.world;

import net.minecraft.entity.player.PlayerCapabilities;

public enum GameType {
    NOT_SET(-1), SURVIVAL(0), CREATIVE(1), ADVENTURE(2), SPECTATOR(3);

    private final int id;

    GameType(int id) { this.id = id; }

    public void func_77147_a(PlayerCapabilities capabilities) { // configurePlayerCapabilities
        capabilities.field_75101_c = this == CREATIVE || this == SPECTATOR; // allowFlying
        capabilities.field_75098_d = this == CREATIVE; // isCreativeMode
        capabilities.field_75102_a = this == CREATIVE || this == SPECTATOR; // disableDamage
        capabilities.field_75100_b = this == SPECTATOR; // isFlying
        capabilities.field_75099_e = !func_82752_c(); // allowEdit
    }

    public boolean func_82752_c() { return this == ADVENTURE || this == SPECTATOR; } // hasLimitedInteractions

}
