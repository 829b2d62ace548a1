// Stand-in for Minecraft 1.12.2's Minecraft: the client singleton; host fills fields, feeds keyEvent/mouseEvent.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.*;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.lwjgl.input.Keyboard;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public WorldClient field_71441_e; // world
    public EntityPlayerSP field_71439_g; // player
    public RayTraceResult field_71476_x; // objectMouseOver
    public GuiScreen field_71462_r; // currentScreen
    public boolean field_71415_G = true; // inGameHasFocus
    public GameSettings field_71474_y = new GameSettings(); // gameSettings
    public EntityRenderer field_71460_t = new EntityRenderer(); // entityRenderer
    public RenderGlobal field_71438_f = new RenderGlobal(); // renderGlobal
    public FontRenderer field_71466_p = new FontRenderer(); // fontRenderer
    public float renderPartialTicks;
    private final TextureManager textureManager = new TextureManager();
    private final BlockColors blockColors = new BlockColors();
    private final BlockRendererDispatcher blockRenderDispatcher = new BlockRendererDispatcher();
    private final RenderItem renderItem = new RenderItem();
    public static Minecraft func_71410_x() { return INSTANCE; } // getMinecraft
    /**
     * Vanilla returns a future and runs the task at once when called on the client thread; here
     * the task is always queued.
     */
    public void func_152344_a(Runnable task) { FMLCommonHandler.instance().schedule(Side.CLIENT, task); } // addScheduledTask
    public TextureManager func_110434_K() { return textureManager; } // getTextureManager
    public BlockRendererDispatcher func_175602_ab() { return blockRenderDispatcher; } // getBlockRendererDispatcher
    public BlockColors func_184125_al() { return blockColors; } // getBlockColors
    public RenderItem func_175599_af() { return renderItem; } // getRenderItem
    public float func_184121_ak() { return renderPartialTicks; } // getRenderPartialTicks
    public void func_147108_a(GuiScreen screen) { // displayGuiScreen
        GuiScreen old = field_71462_r;
        if (old != null && old != screen) old.func_146281_b();
        field_71462_r = screen;
        // A container screen makes its container the player's open one in initGui.
        if (field_71439_g != null && old instanceof GuiContainer && !(screen instanceof GuiContainer)) {
            field_71439_g.field_71070_bA = field_71439_g.field_71069_bz;
            FMLCommonHandler.instance().runOn(Side.SERVER, () -> FMLCommonHandler.instance().players.forEach(EntityPlayerMP::func_71128_l));
        }
        field_71415_G = screen == null;
        // Vanilla uses the scaled window size and may replace a null screen with a menu; here the
        // size is fixed.
        if (screen != null) screen.func_146280_a(this, 427, 240);
    }
    public void keyEvent(int key, char character, boolean down, boolean repeat) {
        Keyboard.setEvent(key, character, down, repeat);
        if (down) {
            KeyBinding.func_74507_a(key == 0 ? character + 256 : key);
            if (field_71462_r != null) field_71462_r.type(character, key);
        }
        post(new InputEvent.KeyInputEvent());
    }
    public void mouseEvent(int button, boolean down) {
        MouseEvent event = new MouseEvent(button, down);
        post(event);
        if (event.isCanceled()) return;
        if (down) KeyBinding.func_74507_a(button - 100);
        post(new InputEvent.MouseInputEvent());
    }
    private static void post(net.minecraftforge.fml.common.eventhandler.Event event) { FMLCommonHandler.instance().runOn(Side.CLIENT, () -> MinecraftForge.EVENT_BUS.post(event)); }
}
