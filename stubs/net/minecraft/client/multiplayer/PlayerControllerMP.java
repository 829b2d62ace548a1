// Stand-in for Minecraft 1.12.2's PlayerControllerMP: window clicks on both sides.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.player.*;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class PlayerControllerMP {
    public ItemStack func_187098_a(int windowId, int slotId, int mouseButton, ClickType type, EntityPlayer player) { // windowClick
        ItemStack result = player.field_71070_bA.func_184996_a(slotId, mouseButton, type, player);
        FMLCommonHandler.instance().runOn(Side.SERVER, () -> {
            for (EntityPlayerMP server : FMLCommonHandler.instance().players) {
                if (server.field_71070_bA.field_75152_c == windowId) {
                    server.field_71070_bA.func_184996_a(slotId, mouseButton, type, server);
                    server.field_71070_bA.func_75142_b();
                }
            }
        });
        return result;
    }
}
