// Stand-in for Blockcraftery's IEditableBlock.
package epicsquid.blockcraftery.block;
import net.minecraft.block.state.*;
import net.minecraftforge.common.property.*;
public interface IEditableBlock { IUnlistedProperty<IBlockState> getStateProperty(); }
