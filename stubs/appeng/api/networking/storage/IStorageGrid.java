// Stand-in for AE2's IStorageGrid.
package appeng.api.networking.storage;
import appeng.api.storage.*;
import appeng.api.storage.channels.*;
import appeng.api.storage.data.*;
/**
 * Item channel only; AE2's getInventory is generic over storage channels.
 */
public interface IStorageGrid { IMEMonitor<IAEItemStack> getInventory(IItemStorageChannel channel); }
