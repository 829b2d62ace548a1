// Stand-in for Better Builders' Wands' CustomMapping.
package portablejim.bbw.core.conversion;
import net.minecraft.block.*;
import net.minecraft.item.*;
public class CustomMapping {
    private final Block lookBlock;
    private final int meta;
    private final ItemStack items;
    private final Block placeBlock;
    private final int placeMeta;
    public CustomMapping(Block lookBlock, int meta, ItemStack items, Block placeBlock, int placeMeta) {
        this.lookBlock = lookBlock; this.meta = meta; this.items = items; this.placeBlock = placeBlock; this.placeMeta = placeMeta;
    }
    public Block getLookBlock() { return lookBlock; }
    public int getMeta() { return meta; }
    public ItemStack getItems() { return items; }
    public Block getPlaceBlock() { return placeBlock; }
    public int getPlaceMeta() { return placeMeta; }
}
