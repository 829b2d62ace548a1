// Stand-in for AE2's INetworkEncodable: an item the security terminal links to its network.
package appeng.api.implementations.items;

import net.minecraft.item.ItemStack;

public interface INetworkEncodable {
    String getEncryptionKey(ItemStack item);

    void setEncryptionKey(ItemStack item, String encKey, String name);
}
