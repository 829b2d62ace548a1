// Stand-in for Forge 1.12.2's IUnlistedProperty: a block state property kept outside the state's metadata
// (carried by an IExtendedBlockState).
package net.minecraftforge.common.property;

public interface IUnlistedProperty<V> {
    String getName();

    Class<V> getType();
}
