// Stand-in for Minecraft 1.12.2's SPacketSetSlot: one slot's stack, applied by the client as the game does.
package net.minecraft.network.play.server;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.network.*;

public class SPacketSetSlot implements Packet<INetHandler> {
    private final int windowId;
    private final int slot;
    private final ItemStack item;

    public SPacketSetSlot(int windowId, int slot, ItemStack stack) { this.windowId = windowId; this.slot = slot; this.item = stack.func_77946_l(); }

    /** -2 sets an inventory slot; window 0's hotbar (31 to 39 in ContainerPlayer here) always applies; other slots only to the open window. */
    @Override public void func_148833_a(INetHandler handler) {
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        if (client == null) return;
        if (windowId == -2) { client.field_71071_by.func_70299_a(slot, item); return; }
        Container target = windowId == 0 && slot >= 31 && slot < 40 ? client.field_71069_bz : client.field_71070_bA;
        if (target.field_75152_c == windowId && slot < target.field_75151_b.size()) target.func_75141_a(slot, item);
    }
}
