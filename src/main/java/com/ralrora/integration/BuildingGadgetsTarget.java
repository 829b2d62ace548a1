/*
 * Stores a chosen target stack in a building or exchanging gadget's tag and puts it in place of a
 * resolved output. set writes the stack under NBT_TARGET. get reads it back only while it still
 * places the gadget's current tool block. resolve swaps an output for that target when the two
 * match and the output has no tag data.
 */
package com.ralrora.integration;

import com.direwolf20.buildinggadgets.common.items.gadgets.GadgetBuilding;
import com.direwolf20.buildinggadgets.common.items.gadgets.GadgetExchanger;
import com.direwolf20.buildinggadgets.common.items.gadgets.GadgetGeneric;
import com.direwolf20.buildinggadgets.common.tools.GadgetUtils;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class BuildingGadgetsTarget {
    public static final String NBT_TARGET = "RalroRaTarget";

    private BuildingGadgetsTarget() {
    }

    public static ItemStack get(ItemStack gadget) {
        if (!(gadget.func_77973_b() instanceof GadgetBuilding) && !(gadget.func_77973_b() instanceof GadgetExchanger)) {
            return ItemStack.field_190927_a;
        }
        if (!gadget.func_77942_o()) {
            return ItemStack.field_190927_a;
        }
        ItemStack target = new ItemStack(gadget.func_77978_p().func_74775_l(NBT_TARGET));
        if (target.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        // A target whose block differs from the gadget's tool block is ignored, so changing the
        // tool block drops the target without clearing the tag.
        if (Block.func_149634_a(target.func_77973_b()) != GadgetUtils.getToolBlock(gadget).func_177230_c()) {
            return ItemStack.field_190927_a;
        }
        return target;
    }

    /**
     * Example: an output of 5 with no tag that ItemStack.func_179545_c matches to the target gives
     * the target with count 5. An output with a non-empty tag is returned as it is.
     */
    public static ItemStack resolve(ItemStack output, EntityPlayer player) {
        ItemStack target = get(GadgetGeneric.getGadget(player));
        if (target.func_190926_b()) {
            return output;
        }
        if (output.func_190926_b()) {
            return target;
        }
        if (!ItemStack.func_179545_c(target, output)) {
            return output;
        }
        if (output.func_77942_o() && !output.func_77978_p().func_82582_d()) {
            return output;
        }
        // get builds target as a new stack from the gadget's tag, so setting its count leaves the
        // gadget unchanged.
        target.func_190920_e(output.func_190916_E());
        return target;
    }

    public static void set(ItemStack gadget, ItemStack target) {
        if (!gadget.func_77942_o()) {
            gadget.func_77982_d(new NBTTagCompound());
        }
        gadget.func_77978_p().func_74782_a(NBT_TARGET, target.func_77955_b(new NBTTagCompound()));
    }
}
