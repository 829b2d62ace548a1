// Stand-in for Minecraft 1.12.2's Minecraft: the client singleton. The host fills the public fields (world, player,
// objectMouseOver, ...) and feeds input through keyEvent/mouseEvent; tasks are scheduled on the CLIENT queue.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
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
    public int field_71443_c = 854; // displayWidth
    public int field_71440_d = 480; // displayHeight
    public GameSettings field_71474_y = new GameSettings(); // gameSettings
    public EntityRenderer field_71460_t = new EntityRenderer(); // entityRenderer
    public RenderGlobal field_71438_f = new RenderGlobal(); // renderGlobal
    public FontRenderer field_71466_p = new FontRenderer(); // fontRenderer
    public PlayerControllerMP field_71442_b = new PlayerControllerMP(); // playerController
    /** Host-only: what getRenderPartialTicks reports. */
    public float renderPartialTicks;

    private final TextureManager textureManager = new TextureManager();
    private final BlockColors blockColors = new BlockColors();
    private final BlockRendererDispatcher blockRenderDispatcher = new BlockRendererDispatcher(blockColors);
    private final RenderItem renderItem = new RenderItem();

    public static Minecraft func_71410_x() { // getMinecraft
        return INSTANCE;
    }

    /** Runs the task at the start of the next client tick. */
    public void func_152344_a(Runnable task) { // addScheduledTask
        FMLCommonHandler.instance().schedule(Side.CLIENT, task);
    }

    public TextureManager func_110434_K() { // getTextureManager
        return textureManager;
    }

    public BlockRendererDispatcher func_175602_ab() { // getBlockRendererDispatcher
        return blockRenderDispatcher;
    }

    public BlockColors func_184125_al() { // getBlockColors
        return blockColors;
    }

    public RenderItem func_175599_af() { // getRenderItem
        return renderItem;
    }

    public float func_184121_ak() { // getRenderPartialTicks
        return renderPartialTicks;
    }

    public void func_71381_h() { // setIngameFocus
        field_71415_G = true;
    }

    /**
     * Closes the current screen and opens the new one (null: none). Leaving a container screen puts back the
     * inventory container on the client and, as the close-window packet does, closes the server player's one.
     */
    public void func_147108_a(GuiScreen screen) { // displayGuiScreen
        GuiScreen old = field_71462_r;
        if (old != null && old != screen) {
            old.func_146281_b();
        }
        field_71462_r = screen;
        // A container screen makes its container the player's open one in initGui.
        if (field_71439_g != null && old instanceof GuiContainer && !(screen instanceof GuiContainer)) {
            field_71439_g.field_71070_bA = field_71439_g.field_71069_bz;
            FMLCommonHandler.instance().runOn(Side.SERVER, new Runnable() {
                @Override
                public void run() {
                    for (EntityPlayerMP player : FMLCommonHandler.instance().players) {
                        player.func_71128_l();
                    }
                }
            });
        }
        if (screen != null) {
            field_71415_G = false;
            screen.func_146280_a(this, field_71443_c / 2, field_71440_d / 2);
        } else {
            func_71381_h();
        }
    }

    /**
     * Host-only: one keyboard event, as the game's input loop handles it: key bindings on that key (a key reported
     * as 0 is matched by its character + 256) and the open screen get a press,
     * then InputEvent.KeyInputEvent is posted on the client side.
     */
    public void keyEvent(int key, char character, boolean down, boolean repeat) {
        Keyboard.setEvent(key, character, down, repeat);
        final int code = key == 0 ? character + 256 : key;
        if (down) {
            KeyBinding.func_74507_a(code);
            if (field_71462_r != null) {
                field_71462_r.type(character, key);
            }
        }
        post(new InputEvent.KeyInputEvent());
    }

    /**
     * Host-only: one mouse button event (0 left, 1 right, 2 middle) with no screen open: MouseEvent is posted
     * first and, unless canceled, a press goes to the bindings on that button (key code button - 100); then
     * InputEvent.MouseInputEvent is posted. Screens take clicks through GuiScreen.click instead.
     */
    public void mouseEvent(int button, boolean down) {
        MouseEvent event = new MouseEvent(button, down);
        post(event);
        if (event.isCanceled()) {
            return;
        }
        if (down) {
            KeyBinding.func_74507_a(button - 100);
        }
        post(new InputEvent.MouseInputEvent());
    }

    private static void post(final net.minecraftforge.fml.common.eventhandler.Event event) {
        FMLCommonHandler.instance().runOn(Side.CLIENT, new Runnable() {
            @Override
            public void run() {
                MinecraftForge.EVENT_BUS.post(event);
            }
        });
    }
}
