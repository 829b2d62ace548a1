// Stand-in for Minecraft 1.12.2's EntityPlayerMP: the server player — its connection, window ids, and container
// listening that copies changed slots into its client player's container with the same window id.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.server.SPacketChat;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    public NetHandlerPlayServer field_71135_a; // connection
    public int field_71139_cq; // currentWindowId

    /** The host's constructor: a server player with its connection, listening to its own inventory container. */
    public EntityPlayerMP(World world, String name) {
        super(world, name);
        this.field_71135_a = new NetHandlerPlayServer(this);
        field_71069_bz.func_75132_a(this);
    }

    /** onUpdate: the player tick, then the open container's changes go to the client. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_71070_bA.func_75142_b();
    }

    public WorldServer func_71121_q() { // getServerWorld
        return (WorldServer) field_70170_p;
    }

    public void func_71117_bO() { // getNextWindowId
        field_71139_cq = field_71139_cq % 100 + 1;
    }

    public void func_71128_l() { // closeContainer
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    /** closeScreen: the client closes its screen too. */
    @Override
    public void func_71053_j() {
        FMLCommonHandler.instance().runOn(Side.CLIENT, new Runnable() {
            @Override
            public void run() {
                Minecraft.func_71410_x().func_147108_a(null);
            }
        });
        func_71128_l();
    }

    @Override
    public void func_71033_a(final GameType type) {
        super.func_71033_a(type);
        FMLCommonHandler.instance().runOn(Side.CLIENT, new Runnable() {
            @Override
            public void run() {
                EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
                if (client != null) client.func_71033_a(type);
            }
        });
    }

    @Override
    public void func_146105_b(ITextComponent component, boolean actionBar) {
        field_71135_a.func_147359_a(new SPacketChat(component, actionBar ? ChatType.GAME_INFO : ChatType.CHAT));
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        field_71135_a.func_147359_a(new SPacketChat(component, ChatType.SYSTEM));
    }

    @Override
    public void func_71110_a(Container container, final NonNullList<ItemStack> items) { // sendAllContents
        toClient(container.field_75152_c, new ClientContainerTask() {
            @Override
            public void run(Container client) {
                for (int i = 0; i < items.size() && i < client.field_75151_b.size(); i++) {
                    client.func_75141_a(i, items.get(i).func_77946_l());
                }
            }
        });
    }

    @Override
    public void func_71111_a(Container container, final int slot, final ItemStack stack) { // sendSlotContents
        toClient(container.field_75152_c, new ClientContainerTask() {
            @Override
            public void run(Container client) {
                if (slot < client.field_75151_b.size()) client.func_75141_a(slot, stack.func_77946_l());
            }
        });
    }

    @Override
    public void func_71112_a(Container container, final int id, final int value) { // sendWindowProperty
        toClient(container.field_75152_c, new ClientContainerTask() {
            @Override
            public void run(Container client) {
                client.func_75137_b(id, value);
            }
        });
    }

    @Override
    public void func_175173_a(Container container, IInventory inventory) { // sendAllWindowProperties
    }

    private interface ClientContainerTask {
        void run(Container client);
    }

    // On the client side: window 0 is the client player's inventory container, another id its open container.
    private static void toClient(final int windowId, final ClientContainerTask task) {
        FMLCommonHandler.instance().runOn(Side.CLIENT, new Runnable() {
            @Override
            public void run() {
                EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
                if (client == null) return;
                Container target = windowId == 0 ? client.field_71069_bz
                        : client.field_71070_bA != null && client.field_71070_bA.field_75152_c == windowId ? client.field_71070_bA : null;
                if (target != null) task.run(target);
            }
        });
    }
}
