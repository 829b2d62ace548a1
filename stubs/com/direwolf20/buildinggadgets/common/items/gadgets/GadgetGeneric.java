// Stand-in for Building Gadgets' GadgetGeneric.
package com.direwolf20.buildinggadgets.common.items.gadgets;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
public abstract class GadgetGeneric extends Item {
    public static ItemStack getGadget(EntityPlayer player) { return getGadget(player, GadgetGeneric.class); }
    protected static ItemStack getGadget(EntityPlayer player, Class<? extends GadgetGeneric> type) {
        if (type.isInstance(player.func_184614_ca().func_77973_b())) return player.func_184614_ca();
        if (type.isInstance(player.func_184592_cb().func_77973_b())) return player.func_184592_cb();
        return ItemStack.field_190927_a;
    }
    public static int getToolRange(ItemStack gadget) { return gadget.func_77942_o() ? Math.max(1, gadget.func_77978_p().func_74762_e("range")) : 1; }
}
