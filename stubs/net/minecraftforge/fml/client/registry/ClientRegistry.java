// Stand-in for Forge 1.12.2's ClientRegistry: adds key bindings to the game's settings and binds tile entity
// renderers in the tile entity render dispatcher.
package net.minecraftforge.fml.client.registry;

import org.apache.commons.lang3.ArrayUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding key) {
        GameSettings settings = Minecraft.func_71410_x().field_71474_y; // gameSettings
        settings.field_74324_K = ArrayUtils.add(settings.field_74324_K, key); // keyBindings
    }

    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> type, TileEntitySpecialRenderer<? super T> renderer) {
        TileEntityRendererDispatcher dispatcher = TileEntityRendererDispatcher.field_147556_a; // instance
        dispatcher.field_147559_m.put(type, renderer); // renderers
        renderer.func_147497_a(dispatcher); // setRendererDispatcher
    }
}
