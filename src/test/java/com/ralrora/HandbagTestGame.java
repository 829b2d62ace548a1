/*
 * Static helpers shared by the handbag tests, all acting on a started Game. They build handbag
 * stacks from configurations, read and write the server player's inventory, run code on one side,
 * and simulate pickups, middle-click picks and placements. A pick goes through the client
 * Minecraft instance and needs one tick before the server has acted on it. A placement calls the
 * held item's use directly on the server side, so it takes effect without a tick.
 */
package com.ralrora;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralrora.integration.HandbagIntegration;
import com.ralrora.item.ItemRegistry;
import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagStorage;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import standin.Game;
import team.chisel.api.carving.CarvingUtils;

// What the test classes share. No Building Gadgets or wand types here: they are mixin targets.
public final class HandbagTestGame {
    /**
     * The block that the short pick overload aims at.
     */
    public static final BlockPos PICKED = new BlockPos(0, 1, 2);

    /**
     * Configurations are added in argument order, so the first one becomes slot 0; with no
     * arguments the bag is empty.
     */
    public static ItemStack bag(HandbagConfiguration... configurations) {
        ItemStack bag = new ItemStack(ItemRegistry.HANDBAG);
        for (HandbagConfiguration configuration : configurations) HandbagStorage.addConfiguration(bag, configuration);
        return bag;
    }

    /**
     * One material block paired with one result block under the chisel integration, with stored as
     * the material amount.
     */
    public static HandbagConfiguration chisel(Block material, Block result, int stored) {
        return new HandbagConfiguration(new ItemStack(material), new ItemStack(result), HandbagIntegration.CHISEL, stored);
    }

    /**
     * Every block joins the same variation group, which is what lets chisel configurations between
     * them convert.
     */
    public static void carve(String group, Block... blocks) {
        for (Block block : blocks) CarvingUtils.getChiselRegistry().addVariation(group, new ItemStack(block));
    }

    /**
     * Returned as a float, so assertEquals with an int literal resolves to the float overload.
     */
    public static float stored(ItemStack bag, int slot) {
        return HandbagStorage.getConfiguration(bag, slot).getMaterialAmount().getCount();
    }

    public static IItemHandler items(ItemStack stack) {
        return stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
    }

    public static void put(Game game, int slot, ItemStack stack) {
        game.serverPlayer.field_71071_by.func_70299_a(slot, stack);
    }

    public static ItemStack at(Game game, int slot) {
        return game.serverPlayer.field_71071_by.func_70301_a(slot);
    }

    public static int count(Game game, Item item) {
        int n = 0;
        // Counts from every matching slot are added, so an item split across several stacks is
        // summed.
        for (ItemStack stack : game.serverPlayer.field_71071_by.field_70462_a) if (stack.func_77973_b() == item) n += stack.func_190916_E();
        return n;
    }

    public static void run(Side side, Runnable task) {
        FMLCommonHandler.instance().runOn(side, task);
    }

    // Drops the stack on the player and runs a tick; true when the item entity is gone.
    public static boolean pickUp(Game game, ItemStack stack) {
        EntityItem item = new EntityItem(game.serverWorld, 0, 0, 0, stack);
        game.serverWorld.func_72838_d(item);
        // This single tick is the only chance the pickup gets before the flag is read.
        game.tick(1);
        return item.field_70128_L;
    }

    public static RayTraceResult hit(BlockPos pos, EnumFacing side) {
        // Moves from the block centre half a block towards the face. For (0, 1, 2) and NORTH, the
        // offsets are 0, 0 and -1, so the hit vector is (0.5, 1.5, 2.0).
        return new RayTraceResult(new Vec3d(pos).func_72441_c(0.5 + side.func_82601_c() / 2.0, 0.5 + side.func_96559_d() / 2.0,
                0.5 + side.func_82599_e() / 2.0), side, pos);
    }

    public static ItemStack pick(Game game, ItemStack handbag) {
        return pick(game, handbag, hit(PICKED, EnumFacing.NORTH));
    }

    // The middle button on target as the client sends it, the handbag (unless null) in both main hands.
    public static ItemStack pick(Game game, ItemStack handbag, RayTraceResult target) {
        // With null, both players keep whatever they already hold, and the pick acts on those
        // stacks.
        if (handbag != null) {
            game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, handbag);
            // The client gets its own copy so the two sides do not share one stack object; the
            // result is read afterwards from the server player's hand.
            game.clientPlayer.func_184611_a(EnumHand.MAIN_HAND, handbag.func_77946_l());
        }
        // Cleared so a test can tell whether this pick set a new status message.
        game.clientPlayer.statusMessage = null;
        Minecraft.func_71410_x().field_71476_x = target;
        // Button 2 pressed and then released makes one middle click; the tick that follows lets
        // the server handle it.
        Minecraft.func_71410_x().mouseEvent(2, true);
        Minecraft.func_71410_x().mouseEvent(2, false);
        game.tick(1);
        return game.serverPlayer.func_184614_ca();
    }

    // Uses the held stack on top of a dirt block at floor on the server; the block that ends up above it.
    public static Block place(Game game, BlockPos floor) {
        game.serverWorld.func_175656_a(floor, Blocks.field_150346_d.func_176223_P());
        EnumActionResult[] result = new EnumActionResult[1];
        // A one-element array holds the result because a lambda can only capture effectively final
        // locals.
        run(Side.SERVER, () -> result[0] = game.serverPlayer.func_184614_ca().func_179546_a(
                game.serverPlayer, game.serverWorld, floor, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
        Block placed = game.serverWorld.func_180495_p(floor.func_177972_a(EnumFacing.UP)).func_177230_c();
        // SUCCESS must coincide with a non-air block appearing above floor; a success without a
        // block, or a block without a success, fails here.
        assertEquals(placed != Blocks.field_150350_a, result[0] == EnumActionResult.SUCCESS);
        return placed;
    }

    // Another mod's bag holding contents: an item whose item handler has one slot.
    public static ItemStack pouch(ItemStack contents) {
        // Each call builds a new anonymous Item whose capability provider exposes only the item
        // handler.
        ItemStack pouch = new ItemStack(new Item() {
            @Override
            public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
                // A 1x1 crafting grid, wrapped as a handler, supplies the single slot.
                IItemHandler handler = new InvWrapper(new InventoryCrafting(null, 1, 1));
                return new ICapabilityProvider() {
                    @Override
                    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
                        return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY;
                    }

                    @Override
                    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
                        return hasCapability(capability, facing) ? CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(handler) : null;
                    }
                };
            }
        });
        // The insert is real rather than simulated; any remainder it returns is ignored.
        items(pouch).insertItem(0, contents, false);
        return pouch;
    }
}
