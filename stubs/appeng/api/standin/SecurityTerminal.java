// Stand-in for AE2's ME security terminal: locatable by its serial while it stands, the network's actionable node (active while powered), and the place where items take the network link.
package appeng.api.standin;

import appeng.api.*;
import appeng.api.features.*;
import appeng.api.networking.*;
import appeng.api.networking.security.*;
import net.minecraft.item.*;

public class SecurityTerminal implements ILocatable, IActionHost, IGridNode {
    private static long nextSerial = 1000;
    private final long serial = nextSerial++;
    private final MENetwork network;
    public boolean powered = true;
    public SecurityTerminal(MENetwork network) { this.network = network; AEApi.instance().registries().locatable().registerLocatable(this); }
    public boolean encode(ItemStack stack, String name) {
        if (!(stack.func_77973_b() instanceof INetworkEncodable)) return false;
        ((INetworkEncodable) stack.func_77973_b()).setEncryptionKey(stack, Long.toString(serial), name);
        return true;
    }
    public void remove() { AEApi.instance().registries().locatable().unregisterLocatable(this); }
    @Override public long getLocatableSerial() { return serial; }
    @Override public IGridNode getActionableNode() { return this; }
    @Override public boolean isActive() { return powered; }
    @Override public IGrid getGrid() { return network; }
}
