// Stand-in for Forge 1.12.2's NetworkRegistry: makes mod channels, keeps each mod's GUI handler, and (host-only
// openGui, called by EntityPlayer.openGui) opens a mod GUI on the server and then on the client.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<String, IGuiHandler> guiHandlers = new HashMap<String, IGuiHandler>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        return new SimpleNetworkWrapper(name);
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod.getClass().getAnnotation(Mod.class).modid(), handler);
    }

    // mod: the mod instance or its id. A server player gets the server element (a Container) as open container
    // under a new window id; then the client shows the client element and a GuiContainer's container becomes the
    // client player's open container with that id. A client player only gets the client element, as in Forge.
    public void openGui(EntityPlayer player, Object mod, final int id, World world, final int x, final int y, final int z) {
        final IGuiHandler handler = guiHandlers.get(mod instanceof String ? mod : mod.getClass().getAnnotation(Mod.class).modid());
        if (!(player instanceof EntityPlayerMP)) {
            showClient(handler, id, x, y, z, -1);
            return;
        }
        EntityPlayerMP serverPlayer = (EntityPlayerMP) player;
        Object element = handler.getServerGuiElement(id, serverPlayer, world, x, y, z);
        if (!(element instanceof Container)) return;
        final Container container = (Container) element;
        serverPlayer.func_71117_bO(); // getNextWindowId
        serverPlayer.func_71128_l(); // closeContainer
        container.field_75152_c = serverPlayer.field_71139_cq; // windowId = currentWindowId
        serverPlayer.field_71070_bA = container; // openContainer
        container.func_75132_a(serverPlayer); // addListener
        FMLCommonHandler.instance().runOn(Side.CLIENT, new Runnable() {
            @Override
            public void run() {
                showClient(handler, id, x, y, z, container.field_75152_c);
            }
        });
    }

    private static void showClient(IGuiHandler handler, int id, int x, int y, int z, int windowId) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;
        Object element = handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z);
        if (!(element instanceof GuiScreen)) return;
        mc.func_147108_a((GuiScreen) element); // displayGuiScreen
        if (element instanceof GuiContainer) {
            Container container = ((GuiContainer) element).field_147002_h; // inventorySlots
            if (windowId >= 0) container.field_75152_c = windowId;
            mc.field_71439_g.field_71070_bA = container;
        }
    }
}
