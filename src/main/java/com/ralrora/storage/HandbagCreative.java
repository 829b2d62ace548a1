/*
 * Decides whether a player gets unlimited supply, which requires a non-null player, the
 * player-side mode check and the server config switch.
 */
package com.ralrora.storage;

import com.ralrora.config.HandbagServerConfig;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;

public final class HandbagCreative {

    private HandbagCreative() {}

    public static boolean hasFreeSupply(@Nullable EntityPlayer player) {
        return player != null && player.func_184812_l_() && HandbagServerConfig.isCreativeSupplyEnabled();
    }
}
