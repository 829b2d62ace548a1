// Stand-in for AE2's IGridNode: a device's place in a network.
package appeng.api.networking;

public interface IGridNode { boolean isActive(); IGrid getGrid(); }
