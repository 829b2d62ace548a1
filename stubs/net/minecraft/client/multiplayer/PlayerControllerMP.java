// Stand-in for Minecraft 1.12.2's PlayerControllerMP: a window click acts on the client player's container, then,
// as the click packet does, on the server player's open container with that window id (then syncs it back).
package net.minecraft.client.multiplayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class PlayerControllerMP {
    public ItemStack func_187098_a(final int windowId, final int slotId, final int mouseButton, final ClickType type,
                                   EntityPlayer player) { // windowClick
        ItemStack result = player.field_71070_bA.func_184996_a(slotId, mouseButton, type, player);
        FMLCommonHandler.instance().runOn(Side.SERVER, new Runnable() {
            @Override
            public void run() {
                for (EntityPlayerMP server : FMLCommonHandler.instance().players) {
                    if (server.field_71070_bA.field_75152_c == windowId) {
                        server.field_71070_bA.func_184996_a(slotId, mouseButton, type, server);
                        server.field_71070_bA.func_75142_b();
                    }
                }
            }
        });
        return result;
    }
}
