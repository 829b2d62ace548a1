// Stand-in for Minecraft 1.12.2's SPacketChat.
package net.minecraft.network.play.server;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.*;
import net.minecraft.util.text.*;

public class SPacketChat implements Packet<INetHandler> {
    private final ITextComponent chatComponent;
    private final ChatType type;

    public SPacketChat(ITextComponent component, ChatType type) { this.chatComponent = component; this.type = type; }

    /**
     * The handler is unused; Minecraft's packet hands itself to the handler's handleChat.
     */
    @Override public void func_148833_a(INetHandler handler) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        if (player != null && type == ChatType.GAME_INFO) player.func_146105_b(chatComponent, true);
        else if (player != null) player.func_145747_a(chatComponent);
    }
}
