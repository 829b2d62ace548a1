/*
 * Registers a pick-block key binding, bound to middle mouse by default, that is active only when
 * no screen is open and the main-hand stack is the handbag. Mouse events and keyboard events are
 * both matched against the binding. On a fresh press, the block under the crosshair is wrapped in
 * a packet and sent to the server. A matching mouse event is cancelled whether it is a press or a
 * release. A matching key also drains queued presses from this binding and from a vanilla binding
 * on the same key code.
 */
package com.ralrora.client;

import com.ralrora.Tags;
import com.ralrora.item.ItemRegistry;
import com.ralrora.network.HandbagNetwork;
import com.ralrora.network.PacketPickHandbagConfiguration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Keyboard;

/**
 * Key binding that sends the targeted block to the server while a handbag is held.
 */
@Mod.EventBusSubscriber(modid = Tags.MODID, value = Side.CLIENT)
public final class HandbagPicker {
    private static final int MOUSE_KEY_OFFSET = 100;
    /**
     * The default binding is middle mouse.
     */
    private static final int MIDDLE_MOUSE_BUTTON = 2;
    // Mouse buttons are stored as key codes offset by -100.
    private static final KeyBinding PICK_BLOCK = new KeyBinding(
            "key.ralrora.pick_block",
            new PickerContext(),
            MIDDLE_MOUSE_BUTTON - MOUSE_KEY_OFFSET,
            "key.categories.ralrora"
    );

    private HandbagPicker() {
    }

    /**
     * The static binding only takes part in Forge's key handling after it has been registered
     * here.
     */
    public static void registerKeyBinding() {
        ClientRegistry.registerKeyBinding(PICK_BLOCK);
    }

    @SubscribeEvent
    public static void onMouseInput(final MouseEvent event) {
        // Events with a negative button are skipped. Other buttons are shifted by the offset
        // before matching, so middle button 2 becomes -98, the default code. Both press and
        // release are cancelled, so the rest of the mouse handling never sees either one, but only
        // the press picks a block.
        if (event.getButton() >= 0 && PICK_BLOCK.isActiveAndMatches(event.getButton() - MOUSE_KEY_OFFSET)) {
            if (event.isButtonstate()) {
                pickBlock(Minecraft.func_71410_x());
            }
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onKeyInput(final InputEvent.KeyInputEvent event) {
        // Keys reported as 0 are identified by their character, offset by 256.
        final int keyCode = Keyboard.getEventKey() == 0
                ? Keyboard.getEventCharacter() + 256
                : Keyboard.getEventKey();
        // isActiveAndMatches also consults PickerContext, so with no handbag in hand the key
        // passes through untouched.
        if (!PICK_BLOCK.isActiveAndMatches(keyCode)) {
            return;
        }

        final Minecraft minecraft = Minecraft.func_71410_x();
        // Drain queued presses so neither this binding nor a vanilla pick block on the same key acts on them.
        while (PICK_BLOCK.func_151468_f()) {
        }
        // The vanilla binding is drained only when it shares this key code, so a vanilla pick on a
        // different key keeps working.
        if (minecraft.field_71474_y.field_74322_I.func_151463_i() == keyCode) {
            while (minecraft.field_71474_y.field_74322_I.func_151468_f()) {
            }
        }
        // Releases and auto-repeat events are ignored, so holding the key sends exactly one
        // packet.
        if (Keyboard.getEventKeyState() && !Keyboard.isRepeatEvent()) {
            pickBlock(minecraft);
        }
    }

    /**
     * Only a block hit is sent. A null target or a hit on anything else returns without a packet.
     */
    private static void pickBlock(final Minecraft minecraft) {
        final RayTraceResult target = minecraft.field_71476_x;
        if (target == null || target.field_72313_a != RayTraceResult.Type.BLOCK) {
            return;
        }
        HandbagNetwork.INSTANCE.sendToServer(new PacketPickHandbagConfiguration(target));
    }

    /**
     * The context is active only with no GUI open, the client flag at field_71415_G set, a
     * non-null player for whom func_175149_v is false, and a main-hand item equal to the handbag.
     */
    private static final class PickerContext implements IKeyConflictContext {
        @Override
        public boolean isActive() {
            final Minecraft minecraft = Minecraft.func_71410_x();
            return minecraft.field_71462_r == null
                    && minecraft.field_71415_G
                    && minecraft.field_71439_g != null
                    && !minecraft.field_71439_g.func_175149_v()
                    && minecraft.field_71439_g.func_184614_ca().func_77973_b() == ItemRegistry.HANDBAG;
        }

        @Override
        public boolean conflicts(final IKeyConflictContext other) {
            // Reports a conflict only with itself or the in-game context, so the binding can share
            // a key with bindings in other contexts.
            return other == this || other == KeyConflictContext.IN_GAME;
        }
    }
}
