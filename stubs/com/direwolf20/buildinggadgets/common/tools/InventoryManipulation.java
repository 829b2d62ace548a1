// Stand-in for Building Gadgets' InventoryManipulation.
package com.direwolf20.buildinggadgets.common.tools;
import com.direwolf20.buildinggadgets.common.*;
import com.direwolf20.buildinggadgets.common.integration.*;
import com.direwolf20.buildinggadgets.common.items.gadgets.*;
import java.util.*;
import net.minecraft.block.state.*;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraftforge.items.*;
import net.minecraftforge.items.wrapper.*;
import org.apache.commons.lang3.tuple.*;
public class InventoryManipulation {
    public interface IRemoteInventoryProvider { int countItem(ItemStack gadget, ItemStack stack); }
    public static int countItem(ItemStack itemStack, EntityPlayer player, World world) {
        return countItem(itemStack, player, (gadget, stack) -> {
            IItemHandler remote = GadgetUtils.getRemoteInventory(gadget, world, player);
            return remote == null ? 0 : countInContainer(remote, stack.func_77973_b(), stack.func_77960_j());
        });
    }
    public static int countItem(ItemStack itemStack, EntityPlayer player, IRemoteInventoryProvider remote) {
        if (player.func_184812_l_()) return 10000;
        Item item = itemStack.func_77973_b(); int meta = itemStack.func_77960_j(); long count = 0;
        IItemHandler inventory = new InvWrapper(player.field_71071_by);
        for (int slot : findItem(item, meta, inventory)) count += inventory.getStackInSlot(slot).func_190916_E();
        for (IItemHandler container : findInvContainers(player)) count += countInContainer(container, item, meta);
        count += remote.countItem(GadgetGeneric.getGadget(player), itemStack);
        return (int) Math.min(Integer.MAX_VALUE, count);
    }
    public static boolean useItem(ItemStack itemStack, EntityPlayer player, int amount, World world) {
        if (player.func_184812_l_()) return true;
        int missing = amount; ItemStack gadget = GadgetGeneric.getGadget(player);
        for (Pair<Object, IItemHandler> inventory : collectInventories(gadget, player, world, NetworkIO.Operation.EXTRACT)) {
            missing -= extractFromInventory(inventory.getRight(), itemStack, missing, player);
            if (missing <= 0) return true;
        }
        return false;
    }
    public static int extractFromInventory(IItemHandler inventory, ItemStack toPlace, int amount, EntityPlayer player) {
        if (inventory instanceof IItemAccess) return ((IItemAccess) inventory).extractItems(toPlace, amount, player);
        int extracted = 0;
        for (int slot : findItem(toPlace.func_77973_b(), toPlace.func_77960_j(), inventory)) {
            if (extracted >= amount) break;
            extracted += inventory.extractItem(slot, amount - extracted, false).func_190916_E();
        }
        return extracted;
    }
    public static List<IItemHandler> findInvContainers(EntityPlayer player) {
        List<IItemHandler> containers = new ArrayList<>();
        for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);
            IItemHandler handler = stack.func_190926_b() ? null : stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
            if (handler != null) containers.add(handler);
        }
        return containers;
    }
    public static List<Pair<Object, IItemHandler>> collectInventories(ItemStack gadget, EntityPlayer player, World world, NetworkIO.Operation operation) {
        List<Pair<Object, IItemHandler>> inventories = new ArrayList<>();
        inventories.add(Pair.of("player", new InvWrapper(player.field_71071_by)));
        for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);
            IItemHandler handler = stack.func_190926_b() ? null : stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
            if (handler != null) inventories.add(Pair.of(slot, handler));
        }
        IItemHandler remote = GadgetUtils.getRemoteInventory(gadget, world, player);
        if (remote != null) inventories.add(Pair.of("remote", remote));
        return inventories;
    }
    public static int countInContainer(IItemHandler container, Item item, int meta) {
        int count = 0;
        for (int slot : findItem(item, meta, container)) count += container.getStackInSlot(slot).func_190916_E();
        return count;
    }
    public static List<Integer> findItem(Item item, int meta, IItemHandler itemHandler) {
        List<Integer> slots = new ArrayList<>();
        for (int slot = 0; slot < itemHandler.getSlots(); slot++) {
            ItemStack stack = itemHandler.getStackInSlot(slot);
            if (!stack.func_190926_b() && stack.func_77973_b() == item && stack.func_77960_j() == meta) slots.add(slot);
        }
        return slots;
    }
    public static ItemStack getSilkTouchDrop(IBlockState state) {
        Item item = Item.func_150898_a(state.func_177230_c());
        ItemStack drop = item == null ? ItemStack.field_190927_a : new ItemStack(item, 1, state.func_177230_c().func_180651_a(state));
        return drop.func_190926_b() ? ItemStack.field_190927_a : drop;
    }
    public static IBlockState getSpecificStates(IBlockState state, World world, EntityPlayer player, BlockPos pos, ItemStack tool) {
        return state.func_177230_c().func_176203_a(state.func_177230_c().func_176201_c(state));
    }
    public static int countPaste(EntityPlayer player) {
        int count = 0;
        for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) { ItemStack s = player.field_71071_by.func_70301_a(slot); if (s.func_77973_b() == BuildingGadgets.constructionPaste) count += s.func_190916_E(); }
        return count;
    }
    public static boolean usePaste(EntityPlayer player, int amount) {
        if (countPaste(player) < amount) return false;
        for (int slot = 0; slot < player.field_71071_by.func_70302_i_() && amount > 0; slot++) {
            ItemStack s = player.field_71071_by.func_70301_a(slot);
            if (s.func_77973_b() == BuildingGadgets.constructionPaste) { int taken = Math.min(amount, s.func_190916_E()); s.func_190918_g(taken); amount -= taken; }
        }
        return true;
    }
}
