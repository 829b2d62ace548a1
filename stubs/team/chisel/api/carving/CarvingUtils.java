// Stand-in for Chisel's CarvingUtils.
package team.chisel.api.carving;
import java.util.*;
import net.minecraft.item.*;
public class CarvingUtils {
    private static final ICarvingRegistry REGISTRY = new ICarvingRegistry() {
        // The registry starts empty because none of Chisel's own groups are registered here, so
        // only variations added through addVariation are found.
        private final Map<String, List<ItemStack>> groups = new LinkedHashMap<>();
        public List<ItemStack> getItemsForChiseling(ItemStack stack) {
            List<ItemStack> items = new ArrayList<>();
            for (List<ItemStack> group : groups.values()) { if (contains(group, stack)) { for (ItemStack variant : group) items.add(variant.func_77946_l()); break; } }
            return items;
        }
        public void addVariation(String groupName, ItemStack variant) {
            List<ItemStack> group = groups.computeIfAbsent(groupName, k -> new ArrayList<>());
            if (!contains(group, variant)) { ItemStack one = variant.func_77946_l(); one.func_190920_e(1); group.add(one); }
        }
        private boolean contains(List<ItemStack> group, ItemStack stack) {
            for (ItemStack variant : group) { if (ItemStack.func_179545_c(variant, stack)) return true; }
            return false;
        }
    };
    public static ICarvingRegistry getChiselRegistry() { return REGISTRY; }
}
