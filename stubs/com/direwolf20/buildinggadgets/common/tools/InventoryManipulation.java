// Stand-in for Building Gadgets' InventoryManipulation: counts and takes a gadget's items from the player's
// inventory, the item handlers carried in it and the gadget's bound remote inventory.
package com.direwolf20.buildinggadgets.common.tools;

import com.direwolf20.buildinggadgets.common.BuildingGadgets;
import com.direwolf20.buildinggadgets.common.integration.IItemAccess;
import com.direwolf20.buildinggadgets.common.items.gadgets.GadgetGeneric;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.apache.commons.lang3.tuple.Pair;

public class InventoryManipulation {
    // Counts a stack in the gadget's remote inventory.
    public interface IRemoteInventoryProvider {
        int countItem(ItemStack gadget, ItemStack stack);
    }

    public static int countItem(ItemStack itemStack, EntityPlayer player, World world) {
        return countItem(itemStack, player, (gadget, stack) -> {
            IItemHandler remote = GadgetUtils.getRemoteInventory(gadget, world, player);
            return remote == null ? 0 : countInContainer(remote, stack.func_77973_b(), stack.func_77960_j());
        });
    }

    // Loose stacks, then item handlers carried in the inventory, then the remote inventory; by item and
    // metadata. Creative players have plenty.
    public static int countItem(ItemStack itemStack, EntityPlayer player, IRemoteInventoryProvider remote) {
        if (player.func_184812_l_()) {
            return 10000;
        }
        Item item = itemStack.func_77973_b();
        int meta = itemStack.func_77960_j();
        long count = 0;
        IItemHandler inventory = new InvWrapper(player.field_71071_by);
        for (int slot : findItem(item, meta, inventory)) {
            count += inventory.getStackInSlot(slot).func_190916_E();
        }
        for (IItemHandler container : findInvContainers(player)) {
            count += countInContainer(container, item, meta);
        }
        count += remote.countItem(GadgetGeneric.getGadget(player), itemStack);
        return (int) Math.min(Integer.MAX_VALUE, count);
    }

    // Takes amount items from the collected inventories, in their order; false when they held too few.
    public static boolean useItem(ItemStack itemStack, EntityPlayer player, int amount, World world) {
        if (player.func_184812_l_()) {
            return true;
        }
        int missing = amount;
        ItemStack gadget = GadgetGeneric.getGadget(player);
        for (Pair<Object, IItemHandler> inventory : collectInventories(gadget, player, world, NetworkIO.Operation.EXTRACT)) {
            missing -= extractFromInventory(inventory.getRight(), itemStack, missing, player);
            if (missing <= 0) {
                return true;
            }
        }
        return false;
    }

    // Returns how many were taken.
    public static int extractFromInventory(IItemHandler inventory, ItemStack toPlace, int amount, EntityPlayer player) {
        if (inventory instanceof IItemAccess) {
            return ((IItemAccess) inventory).extractItems(toPlace, amount, player);
        }
        int extracted = 0;
        for (int slot : findItem(toPlace.func_77973_b(), toPlace.func_77960_j(), inventory)) {
            if (extracted >= amount) {
                break;
            }
            extracted += inventory.extractItem(slot, amount - extracted, false).func_190916_E();
        }
        return extracted;
    }

    // The item handlers of the stacks in the player's inventory (bags and the like), in slot order.
    public static List<IItemHandler> findInvContainers(EntityPlayer player) {
        List<IItemHandler> containers = new ArrayList<IItemHandler>();
        for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);
            IItemHandler handler = stack.func_190926_b() ? null : stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
            if (handler != null) {
                containers.add(handler);
            }
        }
        return containers;
    }

    // Every inventory a gadget works with, keyed by where it comes from: the player's own slots, each
    // carried container (by slot) and the bound remote inventory.
    public static List<Pair<Object, IItemHandler>> collectInventories(ItemStack gadget, EntityPlayer player, World world,
            NetworkIO.Operation operation) {
        List<Pair<Object, IItemHandler>> inventories = new ArrayList<Pair<Object, IItemHandler>>();
        inventories.add(Pair.<Object, IItemHandler>of("player", new InvWrapper(player.field_71071_by)));
        for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);
            IItemHandler handler = stack.func_190926_b() ? null : stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
            if (handler != null) {
                inventories.add(Pair.<Object, IItemHandler>of(slot, handler));
            }
        }
        IItemHandler remote = GadgetUtils.getRemoteInventory(gadget, world, player);
        if (remote != null) {
            inventories.add(Pair.<Object, IItemHandler>of("remote", remote));
        }
        return inventories;
    }

    public static int countInContainer(IItemHandler container, Item item, int meta) {
        int count = 0;
        for (int slot : findItem(item, meta, container)) {
            count += container.getStackInSlot(slot).func_190916_E();
        }
        return count;
    }

    // The slots holding item with meta, in ascending order.
    public static List<Integer> findItem(Item item, int meta, IItemHandler itemHandler) {
        List<Integer> slots = new ArrayList<Integer>();
        for (int slot = 0; slot < itemHandler.getSlots(); slot++) {
            ItemStack stack = itemHandler.getStackInSlot(slot);
            if (!stack.func_190926_b() && stack.func_77973_b() == item && stack.func_77960_j() == meta) {
                slots.add(slot);
            }
        }
        return slots;
    }

    // The block's own item with the metadata it drops, or empty for blocks without an item.
    public static ItemStack getSilkTouchDrop(IBlockState state) {
        Block block = state.func_177230_c();
        Item item = Item.func_150898_a(block);
        ItemStack drop = item == null ? ItemStack.field_190927_a : new ItemStack(item, 1, block.func_180651_a(state));
        return drop.func_190926_b() ? ItemStack.field_190927_a : drop;
    }

    // The state copy-paste records: what the block's metadata stores.
    public static IBlockState getSpecificStates(IBlockState state, World world, EntityPlayer player, BlockPos pos, ItemStack tool) {
        Block block = state.func_177230_c();
        return block.func_176203_a(block.func_176201_c(state));
    }

    // Construction paste stands in for any block.
    public static int countPaste(EntityPlayer player) {
        int count = 0;
        for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);
            if (stack.func_77973_b() == BuildingGadgets.constructionPaste) {
                count += stack.func_190916_E();
            }
        }
        return count;
    }

    public static boolean usePaste(EntityPlayer player, int amount) {
        if (countPaste(player) < amount) {
            return false;
        }
        for (int slot = 0; slot < player.field_71071_by.func_70302_i_() && amount > 0; slot++) {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);
            if (stack.func_77973_b() == BuildingGadgets.constructionPaste) {
                int taken = Math.min(amount, stack.func_190916_E());
                stack.func_190918_g(taken);
                amount -= taken;
            }
        }
        return true;
    }
}
