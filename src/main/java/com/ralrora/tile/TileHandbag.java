package com.ralrora.tile;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * Never placed in a world: it carries the handbag stack that the item renderer hands to the
 * tile-entity renderer.
 */
public final class TileHandbag extends TileEntity {
    private ItemStack handbag = ItemStack.field_190927_a;

    public void setHandbagStack(ItemStack handbag) {
        this.handbag = handbag;
    }

    public ItemStack getHandbagStack() {
        return handbag;
    }
}
