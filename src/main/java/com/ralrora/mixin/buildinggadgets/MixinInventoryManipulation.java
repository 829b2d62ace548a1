/*
 * Makes Building Gadgets' inventory scans honour the exact handbag output a gadget has selected,
 * and routes handbag handlers through shared supply inventories. The ModifyVariable hooks swap the
 * searched or placed stack for BuildingGadgetsTarget.resolve's result at method entry, so the
 * later work in those methods uses the resolved target. Where HandbagOutputs.requiresExactMatch
 * holds, counting, slot search and extraction go through sameOutput or BuildingGadgetsInventory
 * instead of item and meta. The two container-listing hooks edit the returned lists in place, so
 * those lists must be mutable.
 */
package com.ralrora.mixin.buildinggadgets;

import com.ralrora.integration.BuildingGadgetsInventory;
import com.ralrora.integration.BuildingGadgetsTarget;
import com.ralrora.item.HandbagItemHandler;
import com.ralrora.storage.HandbagOutputs;
import com.direwolf20.buildinggadgets.common.integration.IItemAccess;
import com.direwolf20.buildinggadgets.common.tools.GadgetUtils;
import com.direwolf20.buildinggadgets.common.tools.InventoryManipulation;
import com.direwolf20.buildinggadgets.common.tools.NetworkIO;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;

import org.apache.commons.lang3.tuple.Pair;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = InventoryManipulation.class, remap = false)
public abstract class MixinInventoryManipulation {
	@Inject(method = "countItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/player/EntityPlayer;Lnet/minecraft/world/World;)I", at = @At("HEAD"), cancellable = true)
	private static void ralrora$countExactRemote(ItemStack toSearch, EntityPlayer player, World world,
			CallbackInfoReturnable<Integer> callback) {
		// The world overload is answered through the provider overload, with its remote inventory
		// counted exactly. When no exact match is required, the original method runs.
		ItemStack target = BuildingGadgetsTarget.resolve(toSearch, player);
		if (!HandbagOutputs.requiresExactMatch(target)) return;
		callback.setReturnValue(InventoryManipulation.countItem(target, player, (gadget, stack) -> BuildingGadgetsInventory
				.countItems(GadgetUtils.getRemoteInventory(gadget, world, player), stack, player)));
	}

	@Redirect(method = "countItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/player/EntityPlayer;Lcom/direwolf20/buildinggadgets/common/tools/InventoryManipulation$IRemoteInventoryProvider;)I",
			at = @At(value = "INVOKE", target = "Lcom/direwolf20/buildinggadgets/common/tools/InventoryManipulation;countInContainer(Lnet/minecraftforge/items/IItemHandler;Lnet/minecraft/item/Item;I)I"))
	private static int ralrora$countExactContainer(IItemHandler container, Item item, int meta,
			ItemStack original, EntityPlayer player, InventoryManipulation.IRemoteInventoryProvider provider) {
		// Every container count in the provider overload goes through
		// BuildingGadgetsInventory.countItems with the searched stack, whether or not an exact
		// match is required.
		return BuildingGadgetsInventory.countItems(container, original, player);
	}

	@Redirect(method = "countItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/player/EntityPlayer;Lcom/direwolf20/buildinggadgets/common/tools/InventoryManipulation$IRemoteInventoryProvider;)I",
			at = @At(value = "INVOKE", target = "Lcom/direwolf20/buildinggadgets/common/tools/InventoryManipulation;findItem(Lnet/minecraft/item/Item;ILnet/minecraftforge/items/IItemHandler;)Ljava/util/List;"))
	private static List<Integer> ralrora$findExactItems(Item item, int meta, IItemHandler container,
			ItemStack original, EntityPlayer player, InventoryManipulation.IRemoteInventoryProvider provider) {
		List<Integer> slots = new ArrayList<>();
		// Slots are scanned in order, so the returned indices are ascending and an empty list
		// means no match.
		for (int slot = 0; slot < container.getSlots(); slot++) {
			ItemStack candidate = container.getStackInSlot(slot);
			if (candidate.func_190926_b()) continue;
			// The exact test compares with sameOutput against original. Otherwise a slot matches
			// only when its item is item and its func_77960_j value equals meta, as given to the
			// replaced findItem call.
			boolean valid = HandbagOutputs.requiresExactMatch(original)
					? HandbagOutputs.sameOutput(candidate, original)
					: candidate.func_77973_b() == item && candidate.func_77960_j() == meta;
			if (valid) slots.add(slot);
		}
		return slots;
	}

	@Inject(method = "extractFromInventory", at = @At("HEAD"), cancellable = true)
	private static void ralrora$extractExactItems(IItemHandler inventory, ItemStack toPlace, int amount,
			EntityPlayer player, CallbackInfoReturnable<Integer> callback) {
		// IItemAccess inventories keep the stock extraction. For any other inventory needing an
		// exact match, extractExact's result becomes the return value and the original body is
		// skipped.
		if (!(inventory instanceof IItemAccess) && HandbagOutputs.requiresExactMatch(toPlace)) {
			callback.setReturnValue(BuildingGadgetsInventory.extractExact(inventory, toPlace, amount));
		}
	}

	@Inject(method = "findInvContainers", at = @At("RETURN"))
	private static void ralrora$countHandbags(EntityPlayer player, CallbackInfoReturnable<List<IItemHandler>> callback) {
		List<IItemHandler> containers = callback.getReturnValue();
		// removeIf drops every handbag handler. If at least one was found, a single
		// BuildingGadgetsInventory replaces them all, so three handbags become one entry at the
		// end of the list.
		if (containers.removeIf(container -> container instanceof HandbagItemHandler)) {
			containers.add(new BuildingGadgetsInventory());
		}
	}

	@Inject(method = "collectInventories", at = @At("RETURN"))
	private static void ralrora$collectHandbags(ItemStack gadget, EntityPlayer player, World world,
			NetworkIO.Operation operation, CallbackInfoReturnable<List<Pair<Object, IItemHandler>>> callback) {
		boolean supplyAdded = false;
		ListIterator<Pair<Object, IItemHandler>> containers = callback.getReturnValue().listIterator();
		while (containers.hasNext()) {
			Pair<Object, IItemHandler> entry = containers.next();
			if (!(entry.getRight() instanceof HandbagItemHandler)) continue;
			HandbagItemHandler bag = (HandbagItemHandler)entry.getRight();
			// ListIterator.add inserts just before the cursor, so the replacement is not visited
			// again by next().
			containers.remove();
			// Inserts keep one entry per handbag, each pointing at that bag's input handler under
			// the original key.
			if (operation == NetworkIO.Operation.INSERT) {
				containers.add(Pair.of(entry.getLeft(), bag.getInput()));
			} else if (!supplyAdded) {
				// All handbags share a single supply inventory for extraction
				containers.add(Pair.of(entry.getLeft(), new BuildingGadgetsInventory()));
				supplyAdded = true;
			}
		}
	}

	@ModifyVariable(method = "countItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/player/EntityPlayer;Lcom/direwolf20/buildinggadgets/common/tools/InventoryManipulation$IRemoteInventoryProvider;)I",
			at = @At("HEAD"), argsOnly = true, ordinal = 0)
	private static ItemStack ralrora$countSelected(ItemStack toSearch, ItemStack original, EntityPlayer player,
			InventoryManipulation.IRemoteInventoryProvider inventoryProvider) {
		// ordinal 0 picks the first ItemStack parameter, toSearch, which is replaced before the
		// body reads it.
		return BuildingGadgetsTarget.resolve(toSearch, player);
	}

	@ModifyVariable(method = "useItem",
			at = @At("HEAD"), argsOnly = true, ordinal = 0)
	private static ItemStack ralrora$extractSelected(ItemStack toPlace, ItemStack original, EntityPlayer player,
			int amount, World world) {
		// The same replacement is applied to useItem, so the rest of that method works with the
		// resolved target.
		return BuildingGadgetsTarget.resolve(toPlace, player);
	}

}
