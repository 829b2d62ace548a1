package com.ralrora.item;

import appeng.api.features.INetworkEncodable;

import com.ralrora.Tags;
import com.ralrora.gui.HandbagGuiHandler;
import com.ralrora.integration.ArchitectureCraftIntegration;
import com.ralrora.integration.BlockcrafteryIntegration;
import com.ralrora.integration.HandbagIntegration;
import com.ralrora.network.HandbagNetwork;
import com.ralrora.network.HandbagPacketHelper;
import com.ralrora.storage.CarriedHandbags;
import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagMaterialSupply;
import com.ralrora.storage.HandbagOutputSupply;
import com.ralrora.storage.HandbagStorage;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/**
 * The handbag: places the output of one of its configurations, and opens its screen when used in
 * the air. The ME security terminal links it through AE2's encodable interface when AE2 is there.
 */
@Optional.Interface(iface = "appeng.api.features.INetworkEncodable", modid = "appliedenergistics2")
public final class ItemHandbag extends Item implements INetworkEncodable {
    private static final String LINK_TAG = "encryptionKey";

    public ItemHandbag() {
        setRegistryName("ralrora", "handbag");
        // Gives the translation key item.ralrora.handbag.name.
        func_77655_b("ralrora.handbag");
        // Each handbag keeps its own configurations in its tag, so handbags never stack.
        func_77625_d(1);
    }

    /**
     * Where a block placed against that face ends up: in the hit block itself when it can be
     * replaced (tall grass, snow layer), otherwise in front of the face.
     */
    public static BlockPos getPlacementPosition(World world, BlockPos pos, EnumFacing facing) {
        return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos) ? pos : pos.func_177972_a(facing);
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        return new Provider(new HandbagItemHandler(stack));
    }

    /**
     * Records the slot so supply lookups find this handbag, and tells the handler which player's
     * inventory and network it may draw from.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        if (!(entity instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) entity;
        CarriedHandbags.register(player, stack, slot);
        IItemHandler handler = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
        if (handler instanceof HandbagItemHandler) {
            ((HandbagItemHandler) handler).setPlayer(player);
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // Only the server opens it; the client screen then follows with the same window id. The
        // hand travels as the x coordinate.
        if (!world.field_72995_K) {
            player.openGui(Tags.MODID, HandbagGuiHandler.HANDBAG, world, hand.ordinal(), 0, 0);
        }
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
                                          EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack handbag = player.func_184586_b(hand);
        if (!HandbagStorage.hasConfigurations(handbag)) {
            // Nothing to place, so the use falls through to the right click that opens the screen.
            return EnumActionResult.PASS;
        }
        if (world.field_72995_K) {
            // The client sees neither the server's material nor its random pick. It claims the
            // click, and the placed block arrives from the server.
            return EnumActionResult.SUCCESS;
        }
        HandbagStorage.validateRecipes(handbag);
        HandbagMode mode = HandbagStorage.getMode(handbag);
        int slot = mode == HandbagMode.RANDOM
                ? pickRandom(player, world, handbag) : HandbagStorage.getSelected(handbag);
        HandbagConfiguration configuration = HandbagStorage.getConfiguration(handbag, slot);
        // Checked before anything is placed, so a handbag without material at hand places nothing.
        if (configuration == null || !configuration.isAvailable()
                || HandbagOutputSupply.extractConfiguration(player, handbag, slot, 1, true) <= 0) {
            return EnumActionResult.FAIL;
        }

        // The bare result: a Blockcraftery frame must arrive undressed, since configuring it below
        // gives it its material (HandbagOutputs' tagged result would dress it through its tile tag).
        ItemStack output = configuration.getResult();
        output.func_190920_e(1);
        // Kept aside: a successful placement shrinks the held output to nothing.
        ItemStack placedOutput = output.func_77946_l();
        // Read before placing: a replaceable hit block is what the output replaces.
        BlockPos target = getPlacementPosition(world, pos, facing);
        // The output's own placement reads the held stack, so it is held for the call and the
        // handbag put back afterwards, even if placement throws. Used through the stack, as the
        // game does, so Forge's placement events still apply.
        player.func_184611_a(hand, output);
        EnumActionResult result;
        try {
            result = output.func_179546_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
        } finally {
            player.func_184611_a(hand, handbag);
        }
        // The output was only placed when its placement used up the held stack.
        if (result != EnumActionResult.SUCCESS || !output.func_190926_b()) {
            return EnumActionResult.FAIL;
        }

        if (configuration.getIntegration() == HandbagIntegration.BLOCKCRAFTERY
                && HandbagIntegration.BLOCKCRAFTERY.isModLoaded()
                && !configureFrame(world, target, player, facing, hitX, hitY, hitZ, configuration.getMaterial())) {
            // configure has already cleared the unconfigured frame, so nothing is taken.
            return EnumActionResult.FAIL;
        }
        if (configuration.getIntegration() == HandbagIntegration.ARCHITECTURECRAFT
                && HandbagIntegration.ARCHITECTURECRAFT.isModLoaded()) {
            orientShape(world, target, placedOutput);
        }

        HandbagOutputSupply.extractConfiguration(player, handbag, slot, 1, false);
        if (mode == HandbagMode.SEQUENTIAL) {
            // The next use places the following configuration, wrapping after the last.
            HandbagStorage.setSelected(handbag, (slot + 1) % HandbagStorage.getConfigurations(handbag).size());
        }
        player.field_71071_by.func_70296_d();
        HandbagPacketHelper.sync(player, hand);
        return EnumActionResult.SUCCESS;
    }

    /** Index of an available configuration that can supply one output now, or -1 for none. */
    private static int pickRandom(EntityPlayer player, World world, ItemStack handbag) {
        List<Integer> candidates = new ArrayList<Integer>();
        List<HandbagConfiguration> configurations = HandbagStorage.getConfigurations(handbag);
        for (int slot = 0; slot < configurations.size(); slot++) {
            if (configurations.get(slot).isAvailable()
                    && HandbagOutputSupply.extractConfiguration(player, handbag, slot, 1, true) > 0) {
                candidates.add(slot);
            }
        }
        return candidates.isEmpty() ? -1 : candidates.get(world.field_73012_v.nextInt(candidates.size()));
    }

    @Optional.Method(modid = "blockcraftery")
    private static boolean configureFrame(World world, BlockPos pos, EntityPlayer player, EnumFacing facing,
                                          float hitX, float hitY, float hitZ, ItemStack material) {
        return BlockcrafteryIntegration.configure(world, pos, player, facing, hitX, hitY, hitZ, material);
    }

    /** The picked shape's texture orientation is not part of its placement, so it is set after. */
    @Optional.Method(modid = "architecturecraft")
    private static void orientShape(World world, BlockPos pos, ItemStack output) {
        TileEntity tile = world.func_175625_s(pos);
        if (ArchitectureCraftIntegration.applyTextureOrientation(tile, output)) {
            tile.func_70296_d();
            HandbagNetwork.syncPlacedTile(world, pos, tile);
        }
    }

    @Override
    @Optional.Method(modid = "appliedenergistics2")
    public String getEncryptionKey(ItemStack item) {
        return HandbagMaterialSupply.getNetworkLink(item);
    }

    /** Stored where HandbagMaterialSupply reads the link; the network's name is not needed. */
    @Override
    @Optional.Method(modid = "appliedenergistics2")
    public void setEncryptionKey(ItemStack item, String encKey, String name) {
        if (!item.func_77942_o()) {
            item.func_77982_d(new NBTTagCompound());
        }
        item.func_77978_p().func_74778_a(LINK_TAG, encKey);
    }

    /** Hands out the one item handler each handbag stack owns. */
    private static final class Provider implements ICapabilityProvider {
        private final HandbagItemHandler handler;

        private Provider(HandbagItemHandler handler) {
            this.handler = handler;
        }

        @Override
        public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
            return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY;
        }

        @Override
        @Nullable
        public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
            return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY
                    ? CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(handler) : null;
        }
    }
}
