// Stand-in for Forge 1.12.2's IExtendedBlockState: a block state that also carries unlisted properties.
package net.minecraftforge.common.property;

import net.minecraft.block.state.IBlockState;

public interface IExtendedBlockState extends IBlockState {
    <V> V getValue(IUnlistedProperty<V> property);

    <V> IExtendedBlockState withProperty(IUnlistedProperty<V> property, V value);

    /** The state without its unlisted values. */
    IBlockState getClean();
}
