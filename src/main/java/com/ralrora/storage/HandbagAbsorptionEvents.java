/*
 * Connects handbag absorption to two server-side triggers. On item pickup it absorbs from the
 * picked-up entity's stack, including material matches. On a staggered periodic scan it absorbs
 * result matches from the player's own inventory. Both paths shrink the stack by the count
 * HandbagAbsorption reports and then sync the player once.
 */
package com.ralrora.storage;

import com.ralrora.config.HandbagServerConfig;

import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber(modid = "ralrora")
public final class HandbagAbsorptionEvents {

    private static final int SCAN_INTERVAL = 600;

    private HandbagAbsorptionEvents() {}

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPickup(EntityItemPickupEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        // Returns early on the client side and when pickup absorption is disabled in the server
        // config.
        if(player.field_70170_p.field_72995_K || player.func_175149_v() || !HandbagServerConfig.isPickupAbsorptionEnabled()) return;
        EntityItem item = event.getItem();
        if(item.field_70128_L || item.func_174874_s()) return;
        if(item.func_145798_i() != null && !item.func_145798_i().equals(player.func_70005_c_())) return;
        ItemStack stack = item.func_92059_d();
        // Material mode is on here, so a pickup can also feed configurations that list the item as
        // their material.
        int absorbed = HandbagAbsorption.absorb(player, CarriedHandbags.get(player), stack, true);
        if(absorbed <= 0) return;
        stack.func_190918_g(absorbed);
        // The shrunk stack is written back to the entity so the item left in the world holds the
        // remaining count.
        item.func_92058_a(stack);
        // An ALLOW result is set only when the whole stack was absorbed.
        if(stack.func_190926_b()) event.setResult(Event.Result.ALLOW);
        HandbagAbsorption.sync(player);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        EntityPlayer player = event.player;
        if(event.phase != TickEvent.Phase.END || player.field_70170_p.field_72995_K || player.func_175149_v() || !HandbagServerConfig.isInventoryCleanupEnabled()) return;
        // Entity id offsets the scan so players are not all processed on the same tick
        if(Math.floorMod(player.field_70173_aa + player.func_145782_y(), SCAN_INTERVAL) != 0) return;
        List<ItemStack> handbags = CarriedHandbags.get(player);
        if(handbags.isEmpty()) return;
        boolean changed = false;
        // Armor indices start right after the main slots, and the offhand follows them, matching
        // the index layout that CarriedHandbags uses.
        int firstArmorSlot = player.field_71071_by.field_70462_a.size();
        int offhandSlot = firstArmorSlot + player.field_71071_by.field_70460_b.size();
        for(int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
            // Armor slots are skipped; main and offhand slots are scanned.
            if(slot >= firstArmorSlot && slot < offhandSlot) continue;
            ItemStack stack = player.field_71071_by.func_70301_a(slot);
            // Material mode is off, so only result matches pull items out of the inventory.
            int absorbed = HandbagAbsorption.absorb(player, handbags, stack, false);
            if(absorbed <= 0) continue;
            stack.func_190918_g(absorbed);
            // An emptied stack is replaced with the shared empty stack.
            if(stack.func_190926_b()) player.field_71071_by.func_70299_a(slot, ItemStack.field_190927_a);
            changed = true;
        }
        if(changed) HandbagAbsorption.sync(player);
    }
}
