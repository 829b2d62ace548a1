package com.ralrora.integration;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.features.ILocatable;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.IActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.channels.IItemStorageChannel;
import appeng.api.storage.data.IAEItemStack;

import com.ralrora.storage.HandbagMaterialSupply;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Material from the ME network a handbag is linked to. The link is the encryption key the
 * security terminal writes into the handbag, which is the serial of that terminal. Only reached
 * through HandbagMaterialSupply's wrapper, after its check that AE2 is loaded.
 */
public final class Ae2Integration {
    private Ae2Integration() {}

    /**
     * Takes up to amount of material from the linked network, as player, so the network's
     * security decides what that player may take. Returns 0 when the handbag is unlinked or the
     * network cannot be reached.
     */
    public static int refill(EntityPlayer player, ItemStack handbag, ItemStack material, int amount, boolean simulate) {
        IActionHost host = getHost(HandbagMaterialSupply.getNetworkLink(handbag));
        if (host == null) return 0;
        IGridNode node = host.getActionableNode();
        // An unpowered network, or one without a free channel, hands nothing out.
        if (node == null || !node.isActive()) return 0;
        IGrid grid = node.getGrid();
        IStorageGrid storage = grid == null ? null : grid.getCache(IStorageGrid.class);
        if (storage == null) return 0;

        IItemStorageChannel channel = AEApi.instance().storage().getStorageChannel(IItemStorageChannel.class);
        IMEMonitor<IAEItemStack> inventory = storage.getInventory(channel);
        IAEItemStack request = channel.createStack(material);
        if (request == null) return 0;
        request.setStackSize(amount);
        IAEItemStack taken = inventory.extractItems(request, simulate ? Actionable.SIMULATE : Actionable.MODULATE, new PlayerSource(player));
        return taken == null ? 0 : (int) Math.min(amount, taken.getStackSize());
    }

    @Nullable
    private static IActionHost getHost(String link) {
        if (link.isEmpty()) return null;
        long serial;
        try {
            serial = Long.parseLong(link);
        } catch (NumberFormatException e) {
            // Not a key the security terminal wrote.
            return null;
        }
        // Null once the terminal is broken or its chunk unloaded.
        ILocatable located = AEApi.instance().registries().locatable().getLocatableBy(serial);
        return located instanceof IActionHost ? (IActionHost) located : null;
    }

    /**
     * The player stands behind the request; there is no machine, as the handbag is not part of
     * the network.
     */
    private static final class PlayerSource implements IActionSource {
        private final EntityPlayer player;

        private PlayerSource(EntityPlayer player) {
            this.player = player;
        }

        @Override
        public Optional<EntityPlayer> player() {
            return Optional.of(player);
        }

        @Override
        public Optional<IActionHost> machine() {
            return Optional.empty();
        }

        @Override
        public <T> Optional<T> context(Class<T> key) {
            return Optional.empty();
        }
    }
}
