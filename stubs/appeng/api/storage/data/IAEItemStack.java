// Stand-in for AE2's IAEItemStack.
package appeng.api.storage.data;
public interface IAEItemStack { long getStackSize(); IAEItemStack setStackSize(long size); }
