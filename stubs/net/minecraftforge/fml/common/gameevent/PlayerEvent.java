// Stand-in for Forge 1.12.2's FML PlayerEvent: player login/logout and item pickup notifications.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event {
    public final EntityPlayer player;

    private PlayerEvent(EntityPlayer player) {
        this.player = player;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(EntityPlayer player) {
            super(player);
        }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(EntityPlayer player) {
            super(player);
        }
    }

    /** Posted after a player picked up (part of) an item entity; stack is what was picked up. */
    public static class ItemPickupEvent extends PlayerEvent {
        public final EntityItem pickedUp;
        private final ItemStack stack;

        public ItemPickupEvent(EntityPlayer player, EntityItem pickedUp, ItemStack stack) {
            super(player);
            this.pickedUp = pickedUp;
            this.stack = stack;
        }

        public ItemStack getStack() {
            return stack;
        }
    }
}
