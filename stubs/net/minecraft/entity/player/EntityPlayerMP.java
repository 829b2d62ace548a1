// Stand-in for Minecraft 1.12.2's EntityPlayerMP: slot sync to the client player.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.*;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.server.SPacketChat;
import net.minecraft.network.play.server.SPacketSetSlot;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.*;
import net.minecraft.world.*;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    public NetHandlerPlayServer field_71135_a; // connection
    public int field_71139_cq; // currentWindowId

    public EntityPlayerMP(World world, String name) { super(world, name); field_71135_a = new NetHandlerPlayServer(this); field_71069_bz.func_75132_a(this); }
    @Override public void func_70071_h_() { super.func_70071_h_(); field_71070_bA.func_75142_b(); }
    public WorldServer func_71121_q() { return (WorldServer) field_70170_p; } // getServerWorld
    public void func_71117_bO() { field_71139_cq = field_71139_cq % 100 + 1; } // getNextWindowId
    /**
     * Unlike Minecraft, the open container's onContainerClosed is not called, so nothing it holds
     * is returned or dropped.
     */
    public void func_71128_l() { field_71070_bA = field_71069_bz; } // closeContainer
    @Override public void func_71053_j() { FMLCommonHandler.instance().runOn(Side.CLIENT, () -> Minecraft.func_71410_x().func_147108_a(null)); func_71128_l(); }

    @Override public void func_71033_a(GameType type) {
        super.func_71033_a(type);
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        if (client != null) FMLCommonHandler.instance().runOn(Side.CLIENT, () -> client.func_71033_a(type));
    }

    @Override public void func_146105_b(ITextComponent component, boolean actionBar) {
        field_71135_a.func_147359_a(new SPacketChat(component, actionBar ? ChatType.GAME_INFO : ChatType.CHAT));
    }

    @Override public void func_145747_a(ITextComponent component) { field_71135_a.func_147359_a(new SPacketChat(component, ChatType.SYSTEM)); }
    @Override public void func_71110_a(Container container, NonNullList<ItemStack> items) { for (int i = 0; i < items.size(); i++) func_71111_a(container, i, items.get(i)); }

    /**
     * Always sends here, without Minecraft's skips for crafting-result slots and quantity-only
     * changes.
     */
    @Override public void func_71111_a(Container container, int slot, ItemStack stack) { // sendSlotContents
        field_71135_a.func_147359_a(new SPacketSetSlot(container.field_75152_c, slot, stack));
    }
}
