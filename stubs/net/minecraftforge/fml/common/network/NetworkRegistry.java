// Stand-in for Forge 1.12.2's NetworkRegistry: makes mod channels and keeps each mod's GUI handler; its
// host-only openGui does what EntityPlayer.openGui and the open-GUI packet do together.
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

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        return new SimpleNetworkWrapper(name);
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    /** The handler registered for a mod instance (or for the mod id, given as a String). */
    private IGuiHandler getGuiHandler(Object mod) {
        IGuiHandler handler = guiHandlers.get(mod);
        if (handler == null && mod instanceof String) {
            for (Map.Entry<Object, IGuiHandler> entry : guiHandlers.entrySet()) {
                Mod info = entry.getKey().getClass().getAnnotation(Mod.class);
                if (info != null && info.modid().equals(mod)) {
                    return entry.getValue();
                }
            }
        }
        return handler;
    }

    /**
     * Host-only, called by EntityPlayer.openGui. For a server player: the handler's server element becomes
     * the player's open container under a new window id (listened to by the player); then, on the client,
     * the client element is shown and, for a GuiContainer, its container becomes the client player's open
     * container with the same window id. For a client player only the client element is shown, as Forge
     * does locally before the server's answer arrives. Nothing opens when the server element is null.
     */
    public void openGui(EntityPlayer player, Object mod, final int id, World world, final int x, final int y, final int z) {
        final IGuiHandler handler = getGuiHandler(mod);
        if (handler == null) {
            throw new IllegalArgumentException("No GUI handler registered for " + mod);
        }
        if (!(player instanceof EntityPlayerMP)) {
            showClientElement(handler, id, x, y, z, -1);
            return;
        }
        EntityPlayerMP serverPlayer = (EntityPlayerMP) player;
        Object element = handler.getServerGuiElement(id, serverPlayer, world, x, y, z);
        if (!(element instanceof Container)) {
            return;
        }
        Container container = (Container) element;
        serverPlayer.func_71117_bO(); // getNextWindowId
        serverPlayer.func_71128_l(); // closeContainer
        container.field_75152_c = serverPlayer.field_71139_cq; // windowId = currentWindowId
        serverPlayer.field_71070_bA = container; // openContainer
        container.func_75132_a(serverPlayer); // addListener
        final int windowId = container.field_75152_c;
        FMLCommonHandler.instance().runOn(Side.CLIENT, new Runnable() {
            @Override
            public void run() {
                showClientElement(handler, id, x, y, z, windowId);
            }
        });
    }

    private static void showClientElement(IGuiHandler handler, int id, int x, int y, int z, int windowId) {
        Minecraft minecraft = Minecraft.func_71410_x();
        EntityPlayer player = minecraft.field_71439_g;
        if (player == null) {
            return;
        }
        Object element = handler.getClientGuiElement(id, player, minecraft.field_71441_e, x, y, z);
        if (!(element instanceof GuiScreen)) {
            return;
        }
        minecraft.func_147108_a((GuiScreen) element); // displayGuiScreen
        if (element instanceof GuiContainer) {
            Container container = ((GuiContainer) element).field_147002_h; // inventorySlots
            if (windowId >= 0) {
                container.field_75152_c = windowId;
            }
            player.field_71070_bA = container;
        }
    }
}
