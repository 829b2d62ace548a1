// Stand-in for Better Builders' Wands' ReplacementTriplet.
package portablejim.bbw.basics;
import net.minecraft.block.state.*;
import net.minecraft.item.*;
public class ReplacementTriplet {
    public final IBlockState lookBlock;
    public final ItemStack items;
    public final IBlockState placeBlock;
    public ReplacementTriplet(IBlockState lookBlock, ItemStack items, IBlockState placeBlock) { this.lookBlock = lookBlock; this.items = items; this.placeBlock = placeBlock; }
}
