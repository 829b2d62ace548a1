/*
 * Records which handbag output each captured block in a Building Gadgets copy-paste schematic
 * should use, then reads and transforms those records. captureOutputs walks the schematic's
 * encoded positions and asks capture for each block's output. It stores a map from position to
 * palette index under NBT_OUTPUTS and a list of distinct stacks under NBT_PALETTE. getOutput finds
 * a world position's entry through the gadget's last build origin and its saved schematic.
 * transform rewrites both the palette and the position keys after a rotate or mirror, so the two
 * tags are changed together.
 */
package com.ralrora.integration;

import com.ralrora.storage.HandbagOutputSupply;
import com.ralrora.storage.HandbagOutputs;
import com.direwolf20.buildinggadgets.common.items.gadgets.GadgetCopyPaste;
import com.direwolf20.buildinggadgets.common.network.PacketRotateMirror;
import com.direwolf20.buildinggadgets.common.tools.GadgetUtils;
import com.direwolf20.buildinggadgets.common.tools.WorldSave;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.Optional;

public final class BuildingGadgetsCopy {
    /**
     * Compound whose keys are decimal strings of encoded relative positions and whose int values
     * index the NBT_PALETTE list.
     */
    public static final String NBT_OUTPUTS = "RalroRaOutputs";
    /**
     * List of written output stacks, in the order captureOutputs first met each distinct stack.
     */
    private static final String NBT_PALETTE = "RalroRaPalette";

    private BuildingGadgetsCopy() {
    }

    /**
     * Only blocks in the architecturecraft or blockcraftery namespaces are captured, and an
     * architecturecraft block also needs a tile entity. The handbag output for the block is
     * returned only if HandbagOutputSupply reports a configuration for it and the player;
     * otherwise the result is an empty stack.
     */
    public static ItemStack capture(World world, BlockPos pos, EntityPlayer player) {
        ResourceLocation key = world.func_180495_p(pos).func_177230_c().getRegistryName();
        if (key == null) {
            return ItemStack.field_190927_a;
        }
        if (!key.func_110624_b().equals("architecturecraft") && !key.func_110624_b().equals("blockcraftery")) {
            return ItemStack.field_190927_a;
        }
        if (key.func_110624_b().equals("architecturecraft")) {
            TileEntity entity = world.func_175625_s(pos);
            if (entity == null) {
                return ItemStack.field_190927_a;
            }
            // Blocks with a secondary material are not captured
            String secondaryName = entity.func_189515_b(new NBTTagCompound()).func_74779_i("Name2");
            // An empty Name2 or minecraft:air means there is no second material, so the block goes
            // on to capture.
            if (!secondaryName.isEmpty() && !secondaryName.equals("minecraft:air")) {
                return ItemStack.field_190927_a;
            }
        }
        ItemStack output = HandbagOutputs.capture(world, pos, player);
        return HandbagOutputSupply.hasConfiguration(player, output) ? output : ItemStack.field_190927_a;
    }

    /**
     * Stacks equal by ItemStack.areItemStacksEqual share one palette entry. Blocks that capture
     * nothing get no key.
     */
    public static void captureOutputs(NBTTagCompound schematic, World world, BlockPos start, EntityPlayer player) {
        NBTTagCompound outputs = new NBTTagCompound();
        List<ItemStack> distinctOutputs = new ArrayList<>();
        // Each int in posIntArray encodes a block position relative to start, and the same int
        // becomes the key in outputs, so later lookups must encode against the same origin.
        for (int encoded : schematic.func_74759_k("posIntArray")) {
            BlockPos pos = GadgetUtils.relIntToPos(start, encoded);
            ItemStack output = capture(world, pos, player);
            if (output.func_190926_b()) {
                continue;
            }
            // Linear search for an equal stack already collected; index ends at the list size when
            // none matches, and then the stack is appended at that index. For example outputs A,
            // B, A map to indexes 0, 1, 0 with a palette of two entries.
            int index = 0;
            while (index < distinctOutputs.size() && !ItemStack.func_77989_b(distinctOutputs.get(index), output)) {
                index++;
            }
            if (index == distinctOutputs.size()) {
                distinctOutputs.add(output);
            }
            outputs.func_74768_a(Integer.toString(encoded), index);
        }
        // When no block captured anything, neither tag is written and the schematic is left
        // unchanged.
        if (!outputs.func_82582_d()) {
            NBTTagList palette = new NBTTagList();
            for (ItemStack output : distinctOutputs) {
                palette.func_74742_a(output.func_77955_b(new NBTTagCompound()));
            }
            schematic.func_74782_a(NBT_OUTPUTS, outputs);
            schematic.func_74782_a(NBT_PALETTE, palette);
        }
    }

    /**
     * The copy-paste gadget's lastBuild origin turns the world position back into the encoded key,
     * and its UUID selects the stored schematic from the world save. A missing gadget, origin,
     * UUID or schematic gives an empty stack.
     */
    public static ItemStack getOutput(World world, EntityPlayer player, BlockPos pos) {
        ItemStack gadget = GadgetCopyPaste.getGadget(player);
        if (gadget.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        BlockPos origin = GadgetUtils.getPOSFromNBT(gadget, "lastBuild");
        String uuid = ((GadgetCopyPaste) gadget.func_77973_b()).getUUID(gadget);
        if (origin == null || uuid == null) {
            return ItemStack.field_190927_a;
        }
        NBTTagCompound schematic = WorldSave.getWorldSave(world).getCompoundFromUUID(uuid);
        return schematic == null ? ItemStack.field_190927_a : getOutput(schematic, GadgetUtils.relPosToInt(origin, pos));
    }

    /**
     * A missing key, or a stored index outside the palette, gives an empty stack instead of an
     * error.
     */
    public static ItemStack getOutput(NBTTagCompound schematic, int encoded) {
        NBTTagCompound outputs = schematic.func_74775_l(NBT_OUTPUTS);
        String key = Integer.toString(encoded);
        if (!outputs.func_150297_b(key, Constants.NBT.TAG_INT)) {
            return ItemStack.field_190927_a;
        }
        NBTTagList palette = schematic.func_150295_c(NBT_PALETTE, Constants.NBT.TAG_COMPOUND);
        int index = outputs.func_74762_e(key);
        if (index < 0 || index >= palette.func_74745_c()) {
            return ItemStack.field_190927_a;
        }
        return new ItemStack(palette.func_150305_b(index));
    }

    /**
     * Palette stacks from architecturecraft get their own orientation data turned first. Then each
     * position key is decoded, moved in X and Z, and re-encoded, and it keeps its palette index.
     * Nothing happens when no outputs were captured.
     */
    public static void transform(NBTTagCompound schematic, EntityPlayer player, PacketRotateMirror.Operation operation) {
        NBTTagCompound oldOutputs = schematic.func_74775_l(NBT_OUTPUTS);
        if (oldOutputs.func_82582_d()) {
            return;
        }
        NBTTagList oldPalette = schematic.func_150295_c(NBT_PALETTE, Constants.NBT.TAG_COMPOUND);
        NBTTagList palette = new NBTTagList();
        for (int index = 0; index < oldPalette.func_74745_c(); index++) {
            ItemStack output = new ItemStack(oldPalette.func_150305_b(index));
            ResourceLocation key = output.func_77973_b().getRegistryName();
            if (key != null && key.func_110624_b().equals("architecturecraft")) {
                if (operation == PacketRotateMirror.Operation.ROTATE) {
                    rotateArchitecture(output);
                } else {
                    // The mirror axis is the player's horizontal facing axis, the same value the
                    // key loop below tests.
                    mirrorArchitecture(output, player.func_174811_aO().func_176740_k());
                }
            }
            palette.func_74742_a(output.func_77955_b(new NBTTagCompound()));
        }
        schematic.func_74782_a(NBT_PALETTE, palette);
        NBTTagCompound outputs = new NBTTagCompound();
        for (String encodedKey : oldOutputs.func_150296_c()) {
            // Decoding against the zero position yields the stored offset itself, which is
            // transformed and then encoded again against the same zero position.
            BlockPos pos = GadgetUtils.relIntToPos(BlockPos.field_177992_a, Integer.parseInt(encodedKey));
            int x = pos.func_177958_n();
            int z = pos.func_177952_p();
            // Facing along X flips Z, and any other axis flips X. For example offset (2, y, 5)
            // becomes (2, y, -5) when the player faces along X.
            if (operation == PacketRotateMirror.Operation.MIRROR) {
                if (player.func_174811_aO().func_176740_k() == EnumFacing.Axis.X) {
                    z = -z;
                } else {
                    x = -x;
                }
            } else {
                // Quarter turn around the Y axis
                int oldX = x;
                // Example: offset (2, y, 5) becomes (-5, y, 2), and four such turns give back the
                // original offset.
                x = -z;
                z = oldX;
            }
            int rotated = GadgetUtils.relPosToInt(BlockPos.field_177992_a, new BlockPos(x, pos.func_177956_o(), z));
            outputs.func_74768_a(Integer.toString(rotated), oldOutputs.func_74762_e(encodedKey));
        }
        schematic.func_74782_a(NBT_OUTPUTS, outputs);
    }

    /**
     * Forge strips this method when architecturecraft is not loaded, so the call into
     * ArchitectureCraftMirror only runs with that mod present.
     */
    @Optional.Method(modid = "architecturecraft")
    private static void mirrorArchitecture(ItemStack stack, EnumFacing.Axis axis) {
        ArchitectureCraftMirror.apply(stack, axis);
    }

    /**
     * A down-facing side (0) turns back one step and an up-facing side (1) turns forward one step,
     * both kept in 0..3 by & 3. Any other side moves to the next horizontal facing with turn
     * unchanged.
     */
    private static void rotateArchitecture(ItemStack stack) {
        if (!stack.func_77942_o()) {
            return;
        }
        // Orientation lives in the BlockEntityTag compound of the stack's tag, and side and turn
        // are held as bytes, as the writes below show.
        NBTTagCompound item = stack.func_77978_p().func_74775_l("BlockEntityTag");
        int side = item.func_74771_c("side");
        int turn = item.func_74771_c("turn");
        if (side == 0) {
            turn = (turn + 3) & 3;
        } else if (side == 1) {
            turn = (turn + 1) & 3;
        } else {
            // Addition binds tighter than &, so this is (horizontal index + 1) & 3, which wraps
            // index 3 back to 0.
            side = EnumFacing.func_176731_b(EnumFacing.func_82600_a(side).func_176736_b() + 1 & 3).ordinal();
        }
        int disconnected = item.func_74762_e("Disconnected");
        // Down and up bits stay, horizontal bits move to the next facing
        int rotatedDisconnected = disconnected & 3;
        // Example: a mask with only the north bit (ordinal 2, value 4) becomes the east bit
        // (ordinal 5, value 32), because north's horizontal index 2 moves to 3.
        for (EnumFacing facing : EnumFacing.field_176754_o) {
            if ((disconnected & 1 << facing.ordinal()) != 0) {
                EnumFacing rotated = EnumFacing.func_176731_b((facing.func_176736_b() + 1) & 3);
                rotatedDisconnected |= 1 << rotated.ordinal();
            }
        }
        item.func_74774_a("side", (byte) side);
        item.func_74774_a("turn", (byte) turn);
        // A zero mask is not written, so a stack without the key does not gain one.
        if (disconnected != 0) {
            item.func_74768_a("Disconnected", rotatedDisconnected);
        }
    }
}
