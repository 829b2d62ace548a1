package com.ralrora.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

/**
 * Status-bar feedback. The key is translated on the client, in the player's language.
 */
public final class HandbagMessages
{
    private HandbagMessages()
    {
    }

    public static void error(EntityPlayer player, String key)
    {
        send(player, key, TextFormatting.RED);
    }

    public static void success(EntityPlayer player, String key)
    {
        send(player, key, TextFormatting.GREEN);
    }

    private static void send(EntityPlayer player, String key, TextFormatting color)
    {
        TextComponentTranslation message = new TextComponentTranslation(key);
        message.func_150256_b().func_150238_a(color);
        // true shows it above the hotbar instead of in the chat.
        player.func_146105_b(message, true);
    }
}
