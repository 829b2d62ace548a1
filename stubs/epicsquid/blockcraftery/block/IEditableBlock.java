// Stand-in for Blockcraftery's IEditableBlock: a frame block that takes on a material's look.
package epicsquid.blockcraftery.block;

import net.minecraft.block.state.*;
import net.minecraftforge.common.property.*;

public interface IEditableBlock { IUnlistedProperty<IBlockState> getStateProperty(); }
