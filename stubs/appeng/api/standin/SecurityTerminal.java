// Stand-in for AE2's security terminal: locatable by serial, the network's node, links items.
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
    public long getLocatableSerial() { return serial; }
    public IGridNode getActionableNode() { return this; }
    /**
     * Only the powered flag decides here; AE2 counts a node active only when it is powered and has
     * the channel it needs.
     */
    public boolean isActive() { return powered; }
    public IGrid getGrid() { return network; }
}
