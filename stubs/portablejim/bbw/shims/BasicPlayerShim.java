// Stand-in for Better Builders' Wands' BasicPlayerShim: pays from loose stacks, then containers.
package portablejim.bbw.shims;
import java.util.*;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
import portablejim.bbw.*;
import portablejim.bbw.containers.*;
public class BasicPlayerShim implements IPlayerShim {
    private EntityPlayer player;
    public BasicPlayerShim(EntityPlayer player) { this.player = player; }
    public int countItems(ItemStack itemStack) {
        if (itemStack == null || itemStack.func_190926_b()) return 0;
        if (player.func_184812_l_()) return Integer.MAX_VALUE;
        ContainerManager manager = BetterBuildersWandsMod.instance.containerManager;
        Map<Integer, Integer> containers = manager.countItems(player, itemStack); long loose = 0;
        for (ItemStack stack : player.field_71071_by.field_70462_a) { if (!stack.func_190926_b() && itemStack.func_77969_a(stack)) loose += stack.func_190916_E(); }
        int count = manager.finalCount(containers); int size = Math.max(1, itemStack.func_190916_E());
        return (int) Math.min(Integer.MAX_VALUE, (loose + count) / size);
    }
    public ItemStack useItem(ItemStack itemStack) {
        if (itemStack == null || itemStack.func_190926_b()) return null;
        if (player.func_184812_l_()) return itemStack.func_77946_l();
        ContainerManager manager = BetterBuildersWandsMod.instance.containerManager;
        Map<Integer, Integer> containers = manager.countItems(player, itemStack); int missing = itemStack.func_190916_E();
        for (int slot = player.field_71071_by.field_70462_a.size() - 1; slot >= 0; slot--) {
            ItemStack stack = player.field_71071_by.field_70462_a.get(slot);
            if (!stack.func_190926_b() && itemStack.func_77969_a(stack)) {
                ItemStack paid = stack.func_77946_l(); int taken = Math.min(missing, stack.func_190916_E()); stack.func_190918_g(taken);
                missing -= taken;
                if (missing <= 0) return paid;
            }
        }
        Iterator<Integer> slots = containers.keySet().iterator();
        while (missing > 0 && slots.hasNext()) {
            ItemStack container = player.field_71071_by.func_70301_a(slots.next());
            missing = manager.useItems(player, itemStack, container, missing);
            if (missing <= 0) return container;
        }
        return null;
    }
    public EntityPlayer getPlayer() { return player; }
    public double getReachDistance() { return player.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e(); }
}
