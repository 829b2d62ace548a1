// Stand-in for Chisel's ICarvingRegistry.
package team.chisel.api.carving;
import java.util.*;
import net.minecraft.item.*;
public interface ICarvingRegistry { List<ItemStack> getItemsForChiseling(ItemStack stack); void addVariation(String groupName, ItemStack variant); }
