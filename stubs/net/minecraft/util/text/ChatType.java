// Stand-in for Minecraft 1.12.2's ChatType: where a message shows (chat, system, or the status bar).
package net.minecraft.util.text;

public enum ChatType {
    CHAT, SYSTEM, GAME_INFO
}
