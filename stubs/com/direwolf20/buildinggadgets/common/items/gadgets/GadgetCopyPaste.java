// Stand-in for Building Gadgets' GadgetCopyPaste.
package com.direwolf20.buildinggadgets.common.items.gadgets;
import com.direwolf20.buildinggadgets.common.entities.*;
import com.direwolf20.buildinggadgets.common.network.*;
import com.direwolf20.buildinggadgets.common.tools.*;
import java.util.*;
import net.minecraft.block.*;
import net.minecraft.block.state.*;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraftforge.common.util.*;
public class GadgetCopyPaste extends GadgetGeneric {
    public static ItemStack getGadget(EntityPlayer player) { return getGadget(player, GadgetCopyPaste.class); }
    public String getUUID(ItemStack stack) {
        return stack.func_77942_o() && stack.func_77978_p().func_74764_b("UUID") ? stack.func_77978_p().func_74779_i("UUID") : null;
    }
    private String getOrCreateUUID(ItemStack stack) {
        if (getUUID(stack) != null) return getUUID(stack);
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74778_a("UUID", UUID.randomUUID().toString());
        return getUUID(stack);
    }
    public static boolean findBlocks(World world, BlockPos start, BlockPos end, ItemStack stack, EntityPlayer player, GadgetCopyPaste tool) {
        String uuid = tool.getOrCreateUUID(stack); List<IBlockState> palette = new ArrayList<>();
        List<Integer> positions = new ArrayList<>(); List<Integer> states = new ArrayList<>();
        for (int x = Math.min(start.func_177958_n(), end.func_177958_n()); x <= Math.max(start.func_177958_n(), end.func_177958_n()); x++) {
            for (int y = Math.min(start.func_177956_o(), end.func_177956_o()); y <= Math.max(start.func_177956_o(), end.func_177956_o()); y++) {
                for (int z = Math.min(start.func_177952_p(), end.func_177952_p()); z <= Math.max(start.func_177952_p(), end.func_177952_p()); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (world.func_175623_d(pos) || world.func_175625_s(pos) != null) continue;
                    IBlockState state = world.func_180495_p(pos).func_185899_b(world, pos);
                    state = InventoryManipulation.getSpecificStates(state, world, player, pos, stack);
                    if (!palette.contains(state)) palette.add(state);
                    positions.add(GadgetUtils.relPosToInt(start, pos)); states.add(palette.indexOf(state));
                }
            }
        }
        NBTTagCompound tag = new NBTTagCompound(); NBTTagList mapIntState = new NBTTagList();
        for (IBlockState state : palette) mapIntState.func_74742_a(NBTUtil.func_190009_a(new NBTTagCompound(), state));
        tag.func_74782_a("mapIntState", mapIntState); tag.func_74783_a("posIntArray", toArray(positions));
        tag.func_74783_a("stateIntArray", toArray(states)); GadgetUtils.writePOSToNBT(tag, start, "startPos");
        GadgetUtils.writePOSToNBT(tag, end, "endPos"); WorldSave.getWorldSave(world).addToMap(uuid, tag);
        return !positions.isEmpty();
    }
    private static int[] toArray(List<Integer> values) { return values.stream().mapToInt(Integer::intValue).toArray(); }
    public static void rotateOrMirrorBlocks(ItemStack stack, EntityPlayer player, PacketRotateMirror.Operation operation) {
        String uuid = ((GadgetCopyPaste) stack.func_77973_b()).getUUID(stack);
        WorldSave worldSave = WorldSave.getWorldSave(player.field_70170_p);
        NBTTagCompound tag = uuid == null ? null : worldSave.getCompoundFromUUID(uuid);
        if (tag == null) return;
        int[] positions = tag.func_74759_k("posIntArray");
        for (int i = 0; i < positions.length; i++) {
            BlockPos pos = GadgetUtils.relIntToPos(BlockPos.field_177992_a, positions[i]);
            int x = pos.func_177958_n(), z = pos.func_177952_p();
            // Only the stored positions turn or flip here; the palette's block states keep their
            // facing, whereas the mod's gadget also rotates or mirrors each state.
            if (operation == PacketRotateMirror.Operation.ROTATE) { int oldX = x; x = -z; z = oldX; }
            else if (player.func_174811_aO().func_176740_k() == EnumFacing.Axis.X) z = -z;
            else x = -x;
            positions[i] = GadgetUtils.relPosToInt(BlockPos.field_177992_a, new BlockPos(x, pos.func_177956_o(), z));
        }
        tag.func_74783_a("posIntArray", positions); worldSave.addToMap(uuid, tag);
    }
    public void paste(World world, EntityPlayer player, ItemStack stack, BlockPos at) {
        String uuid = getUUID(stack); NBTTagCompound tag = uuid == null ? null : WorldSave.getWorldSave(world).getCompoundFromUUID(uuid);
        if (tag == null) return;
        GadgetUtils.writePOSToNBT(stack, at, "lastBuild");
        NBTTagList mapIntState = tag.func_150295_c("mapIntState", Constants.NBT.TAG_COMPOUND);
        List<IBlockState> palette = new ArrayList<>(); Map<IBlockState, UniqueItem> stacks = new HashMap<>();
        for (int i = 0; i < mapIntState.func_74745_c(); i++) {
            IBlockState state = NBTUtil.func_190008_d(mapIntState.func_150305_b(i)); Block block = state.func_177230_c();
            palette.add(state); stacks.put(state, new UniqueItem(Item.func_150898_a(block), block.func_180651_a(state)));
        }
        int[] positions = tag.func_74759_k("posIntArray"); int[] states = tag.func_74759_k("stateIntArray");
        for (int i = 0; i < positions.length; i++) {
            BlockPos pos = GadgetUtils.relIntToPos(at, positions[i]);
            if (world.func_175623_d(pos)) placeBlock(world, pos, player, palette.get(states[i]), stacks);
        }
    }
    public void placeBlock(World world, BlockPos pos, EntityPlayer player, IBlockState state, Map<IBlockState, UniqueItem> stacks) {
        UniqueItem uniqueItem = stacks.get(state);
        if (uniqueItem == null) return;
        ItemStack itemStack = new ItemStack(uniqueItem.item, 1, uniqueItem.meta); boolean useConstructionPaste = false;
        if (InventoryManipulation.countItem(itemStack, player, world) <= 0) { if (InventoryManipulation.countPaste(player) <= 0) return; useConstructionPaste = true; }
        boolean paid = useConstructionPaste ? InventoryManipulation.usePaste(player, 1) : InventoryManipulation.useItem(itemStack, player, 1, world);
        if (paid) world.func_72838_d(new BlockBuildEntity(world, pos, player, state, 1, state, useConstructionPaste));
    }
}
