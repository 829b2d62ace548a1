// Stand-in for AE2's INetworkEncodable.
package appeng.api.features;
import net.minecraft.item.*;
public interface INetworkEncodable { String getEncryptionKey(ItemStack item); void setEncryptionKey(ItemStack item, String encKey, String name); }
