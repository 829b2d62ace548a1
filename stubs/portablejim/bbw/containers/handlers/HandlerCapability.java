// Stand-in for Better Builders' Wands' HandlerCapability.
package portablejim.bbw.containers.handlers;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
import net.minecraftforge.items.*;
import portablejim.bbw.containers.*;
public class HandlerCapability implements IContainerHandler {
    public boolean matches(EntityPlayer player, ItemStack itemStack, ItemStack inventoryStack) {
        return inventoryStack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null) != null;
    }
    public int countItems(EntityPlayer player, ItemStack itemStack, ItemStack inventoryStack) {
        IItemHandler handler = inventoryStack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null); long total = 0;
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack stack = handler.getStackInSlot(slot);
            if (!stack.func_190926_b() && itemStack.func_77969_a(stack)) total += stack.func_190916_E();
        }
        return (int) Math.min(Integer.MAX_VALUE, total);
    }
    public int useItems(EntityPlayer player, ItemStack itemStack, ItemStack inventoryStack, int count) {
        IItemHandler handler = inventoryStack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
        for (int slot = 0; slot < handler.getSlots() && count > 0; slot++) {
            ItemStack stack = handler.getStackInSlot(slot);
            if (!stack.func_190926_b() && itemStack.func_77969_a(stack)) count -= handler.extractItem(slot, count, false).func_190916_E();
        }
        return count;
    }
}
