/*
 * Keeps, for each player, a list of the distinct outputs their handbags can supply and how many of
 * each are available, built on the server and sent to that player. On the server, onPlayerTick
 * rebuilds the list every SYNC_INTERVAL ticks of the player's field_70173_aa. It runs only while a
 * tool from one of two namespaces is held, stores the list through update and sends a
 * PacketHandbagSupplySync only when the list differs from the stored one. getCount reads the
 * stored list and returns the larger of that count and a direct inventory count. Clearing a
 * player's entry on a dimension change forces the next rebuild to be sent.
 */
package com.ralrora.storage;

import com.ralrora.network.HandbagNetwork;
import com.ralrora.network.PacketHandbagSupplySync;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/** Cache of the output counts available from each player's handbags, synced from server to client. */
@Mod.EventBusSubscriber(modid = "ralrora")
public final class HandbagSupplyCache {
  private static final int SYNC_INTERVAL = 10;
  /**
   * Weak keys let an entry go once its player object is no longer referenced elsewhere, and the
   * synchronized wrapper serializes each single get, put and remove.
   */
  private static final Map<EntityPlayer, NBTTagCompound> COUNTS =
      Collections.synchronizedMap(new WeakHashMap<>());

  private HandbagSupplyCache() {}

  public static void update(EntityPlayer player, NBTTagCompound data) {
    // Replaces any earlier entry for this player.
    COUNTS.put(player, data.func_74737_b());
  }

  public static int getCount(EntityPlayer player, ItemStack requested) {
    // A stack with no matching handbag configuration reports zero, even if the inventory holds
    // some.
    if (!HandbagOutputSupply.hasConfiguration(player, requested)) return 0;
    int cached = 0;
    NBTTagCompound data = COUNTS.get(player);
    if (data != null) {
      NBTTagList entries = data.func_150295_c("Outputs", Constants.NBT.TAG_COMPOUND);
      for (int i = 0; i < entries.func_74745_c(); i++) {
        NBTTagCompound entry = entries.func_150305_b(i);
        // Only the first entry that sameOutput matches is used.
        if (HandbagOutputs.sameOutput(new ItemStack(entry.func_74775_l("Stack")), requested)) {
          cached = entry.func_74762_e("Available");
          break;
        }
      }
    }
    // Taking the maximum means a stale or missing cached entry never lowers the count below what
    // countInventory finds now.
    return Math.max(cached, HandbagOutputSupply.countInventory(player, requested));
  }

  @SubscribeEvent
  public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
    // Runs once per tick, at the END phase, for server-side players only, and only when the tick
    // counter is a multiple of 10.
    if (event.phase != TickEvent.Phase.END
        || !(event.player instanceof EntityPlayerMP)
        || event.player.field_70173_aa % SYNC_INTERVAL != 0) return;
    if (!isBuildingTool(event.player.func_184614_ca())
        && !isBuildingTool(event.player.func_184592_cb())) return;

    NBTTagCompound data = new NBTTagCompound();
    NBTTagList entries = new NBTTagList();
    for (ItemStack handbag : HandbagOutputSupply.getHandbags(event.player)) {
      for (HandbagConfiguration configuration : HandbagStorage.getConfigurations(handbag)) {
        if (!configuration.isAvailable()) continue;
        ItemStack output = HandbagOutputs.getResult(configuration);
        boolean included = false;
        // Linear scan so two configurations with the same output add one entry, counted once by
        // HandbagOutputSupply.count.
        for (int i = 0; i < entries.func_74745_c(); i++) {
          ItemStack existing =
              new ItemStack(entries.func_150305_b(i).func_74775_l("Stack"));
          if (HandbagOutputs.sameOutput(output, existing)) {
            included = true;
            break;
          }
        }
        if (!included) {
          NBTTagCompound entry = new NBTTagCompound();
          entry.func_74782_a("Stack", output.func_77955_b(new NBTTagCompound()));
          entry.func_74768_a("Available", HandbagOutputSupply.count(event.player, output));
          entries.func_74742_a(entry);
        }
      }
    }
    data.func_74782_a("Outputs", entries);
    // Skips storing and sending when the rebuilt list equals the stored one.
    if (data.equals(COUNTS.get(event.player))) return;
    update(event.player, data);
    HandbagNetwork.INSTANCE.sendTo(
        new PacketHandbagSupplySync(data), (EntityPlayerMP) event.player);
  }

  @SubscribeEvent
  public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
    // The client makes a new player object, so the next counts are sent even if unchanged.
    COUNTS.remove(event.player);
  }

  private static boolean isBuildingTool(ItemStack stack) {
    // Returns true only for items whose registry name gives one of the two listed strings from
    // func_110624_b; a null name gives false.
    ResourceLocation name = stack.func_77973_b().getRegistryName();
    return name != null
        && (name.func_110624_b().equals("buildinggadgets")
            || name.func_110624_b().equals("betterbuilderswands"));
  }
}
