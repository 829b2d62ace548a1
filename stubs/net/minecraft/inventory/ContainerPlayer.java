// Stand-in for Minecraft 1.12.2's ContainerPlayer (window 0).
package net.minecraft.inventory;

import net.minecraft.entity.player.*;

public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer inventory, boolean localWorld, EntityPlayer player) {
        for (int k = 0; k < 4; k++) func_75146_a(new Slot(inventory, 39 - k, 8, 8 + k * 18));
        for (int i = 9; i < 36; i++) func_75146_a(new Slot(inventory, i, 8 + (i % 9) * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++) func_75146_a(new Slot(inventory, i, 8 + i * 18, 142));
        func_75146_a(new Slot(inventory, 40, 77, 62));
    }

    @Override public boolean func_75145_c(EntityPlayer player) { return true; }
}
