// Stand-in for Better Builders' Wands' ContainerManager.
package portablejim.bbw.containers;
import java.util.*;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
import portablejim.bbw.containers.handlers.*;
public class ContainerManager {
    private final List<IContainerHandler> handlers = new ArrayList<>();
    public ContainerManager() { handlers.add(new HandlerCapability()); }
    public Map<Integer, Integer> countItems(EntityPlayer player, ItemStack itemStack) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (int slot = 0; slot < player.field_71071_by.field_70462_a.size(); slot++) {
            ItemStack container = player.field_71071_by.field_70462_a.get(slot);
            IContainerHandler handler = container.func_190926_b() ? null : getHandler(player, itemStack, container);
            int count = handler == null ? 0 : handler.countItems(player, itemStack, container);
            if (count > 0) counts.put(slot, count);
        }
        return counts;
    }
    public int finalCount(Map<Integer, Integer> counts) {
        long total = 0;
        for (int count : counts.values()) total += count;
        return (int) Math.min(Integer.MAX_VALUE, total);
    }
    public int useItems(EntityPlayer player, ItemStack itemStack, ItemStack container, int missing) {
        IContainerHandler handler = getHandler(player, itemStack, container);
        return handler == null ? missing : handler.useItems(player, itemStack, container, missing);
    }
    private IContainerHandler getHandler(EntityPlayer player, ItemStack itemStack, ItemStack container) {
        for (IContainerHandler handler : handlers) { if (handler.matches(player, itemStack, container)) return handler; }
        return null;
    }
}
