// Stand-in for Blockcraftery's mod class: the frame block, item and tile; register().
package epicsquid.blockcraftery;
import epicsquid.blockcraftery.block.*;
import epicsquid.blockcraftery.tile.*;
import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraftforge.fml.common.registry.*;
public class Blockcraftery {
    public static final String MODID = "blockcraftery";
    public static final BlockEditableCube editableBlock = new BlockEditableCube();
    public static final ItemBlock editableItem = new ItemBlock(editableBlock);
    static { editableBlock.setRegistryName(MODID, "editable_block"); editableItem.setRegistryName(MODID, "editable_block"); }
    public static void register() {
        if (ForgeRegistries.BLOCKS.containsValue(editableBlock)) return;
        ForgeRegistries.BLOCKS.register(editableBlock); ForgeRegistries.ITEMS.register(editableItem);
        GameRegistry.registerTileEntity(TileEditableBlock.class, new ResourceLocation(MODID, "editable_block"));
    }
}
