// Stand-in for an AE2 ME network: its grid with one storage cache holding items by kind. Players named in deniedPlayers may not take items (the network's security).
package appeng.api.standin;

import appeng.api.config.*;
import appeng.api.networking.*;
import appeng.api.networking.security.*;
import appeng.api.networking.storage.*;
import appeng.api.storage.*;
import appeng.api.storage.channels.*;
import appeng.api.storage.data.*;
import java.util.*;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;

public class MENetwork implements IGrid, IStorageGrid, IMEMonitor<IAEItemStack> {
    public final Set<String> deniedPlayers = new HashSet<String>();
    private final List<IAEItemStack> stored = new ArrayList<IAEItemStack>();
    @Override public <C> C getCache(Class<C> type) { return type.isInstance(this) ? type.cast(this) : null; }
    @Override public IMEMonitor<IAEItemStack> getInventory(IItemStorageChannel channel) { return this; }
    @Override public IAEItemStack injectItems(IAEItemStack input, Actionable mode, IActionSource src) {
        if (input == null || input.getStackSize() <= 0 || mode == Actionable.SIMULATE) return null;
        IAEItemStack entry = find(input);
        if (entry == null) {
            stored.add(input.copy());
        } else { entry.setStackSize(entry.getStackSize() + input.getStackSize()); }
        return null;
    }
    @Override public IAEItemStack extractItems(IAEItemStack request, Actionable mode, IActionSource src) {
        if (request == null || request.getStackSize() <= 0) return null;
        if (src != null && src.player().isPresent() && deniedPlayers.contains(src.player().get().func_70005_c_())) return null;
        IAEItemStack entry = find(request);
        long taken = entry == null ? 0 : Math.min(entry.getStackSize(), request.getStackSize());
        if (taken <= 0) return null;
        if (mode == Actionable.MODULATE) { entry.setStackSize(entry.getStackSize() - taken); if (entry.getStackSize() == 0) stored.remove(entry); }
        return request.copy().setStackSize(taken);
    }
    private IAEItemStack find(IAEItemStack kind) { for (IAEItemStack entry : stored) { if (entry.isSameType(kind)) return entry; } return null; }
    // Host/test helpers.
    public void insert(ItemStack stack) { injectItems(AEItemStack.of(stack), Actionable.MODULATE, null); }
    public long count(ItemStack stack) {
        IAEItemStack entry = stack.func_190926_b() ? null : find(AEItemStack.of(stack));
        return entry == null ? 0 : entry.getStackSize();
    }
}
