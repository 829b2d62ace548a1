// Stand-in for an AE2 ME network: holds items and extracts them.
package appeng.api.standin;
import appeng.api.config.*;
import appeng.api.networking.*;
import appeng.api.networking.security.*;
import appeng.api.networking.storage.*;
import appeng.api.storage.*;
import appeng.api.storage.channels.*;
import appeng.api.storage.data.*;
import java.util.*;
import net.minecraft.item.*;
public class MENetwork implements IGrid, IStorageGrid, IMEMonitor<IAEItemStack> {
    private final List<AEItemStack> stored = new ArrayList<>();
    public <C> C getCache(Class<C> type) { return type.isInstance(this) ? type.cast(this) : null; }
    public IMEMonitor<IAEItemStack> getInventory(IItemStorageChannel channel) { return this; }
    /**
     * src is ignored, so no security permission is tested, whereas an AE2 network inventory checks
     * the source's extract permission.
     */
    public IAEItemStack extractItems(IAEItemStack request, Actionable mode, IActionSource src) {
        if (request == null || request.getStackSize() <= 0) return null;
        AEItemStack entry = find((AEItemStack) request);
        long taken = entry == null ? 0 : Math.min(entry.getStackSize(), request.getStackSize());
        if (taken <= 0) return null;
        if (mode == Actionable.MODULATE) { entry.setStackSize(entry.getStackSize() - taken); if (entry.getStackSize() == 0) stored.remove(entry); }
        return ((AEItemStack) request).copy().setStackSize(taken);
    }
    private AEItemStack find(AEItemStack kind) { for (AEItemStack entry : stored) { if (entry.isSameType(kind)) return entry; } return null; }
    public void insert(ItemStack stack) {
        AEItemStack input = AEItemStack.of(stack), entry = input == null ? null : find(input);
        if (entry != null) entry.setStackSize(entry.getStackSize() + input.getStackSize()); else if (input != null) stored.add(input);
    }
    public long count(ItemStack stack) {
        AEItemStack entry = stack.func_190926_b() ? null : find(AEItemStack.of(stack));
        return entry == null ? 0 : entry.getStackSize();
    }
}
