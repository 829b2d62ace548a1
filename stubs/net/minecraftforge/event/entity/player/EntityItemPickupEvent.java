// Stand-in for Forge 1.12.2's EntityItemPickupEvent: posted when a player touches an item entity it may pick
// up. Canceled: nothing is picked up. Result ALLOW: the pickup completes (the item entity goes) even when
// nothing went into the inventory; DEFAULT: the normal pickup.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class EntityItemPickupEvent extends PlayerEvent {
    private final EntityItem item;

    public EntityItemPickupEvent(EntityPlayer player, EntityItem item) {
        super(player);
        this.item = item;
    }

    public EntityItem getItem() {
        return item;
    }
}
