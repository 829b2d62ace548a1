// Stand-in for Minecraft 1.12.2's ContainerPlayer (window 0).
package net.minecraft.inventory;

import net.minecraft.entity.player.*;

public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer inventory, boolean localWorld, EntityPlayer player) {
        for (int k = 0; k < 4; k++) func_75146_a(new Slot(inventory, 39 - k, 0, 0)); // armour, head first
        for (int i = 9; i < 45; i++) func_75146_a(new Slot(inventory, i % 36, 0, 0)); // main 9-35, then hotbar 0-8
        func_75146_a(new Slot(inventory, 40, 0, 0)); // offhand
    }

    @Override public boolean func_75145_c(EntityPlayer player) { return true; }
}
