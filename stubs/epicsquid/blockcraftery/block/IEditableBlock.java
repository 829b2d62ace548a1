// Stand-in for Blockcraftery's IEditableBlock: a frame block that takes on a material's look.
package epicsquid.blockcraftery.block;

import net.minecraft.block.state.IBlockState;
import net.minecraftforge.common.property.IUnlistedProperty;

public interface IEditableBlock {
    // The unlisted property carrying the material state to the model.
    IUnlistedProperty<IBlockState> getStateProperty();
}
