package com.ralrora;

import com.ralrora.client.HandbagPicker;
import com.ralrora.client.render.HandbagItemStackRenderer;
import com.ralrora.client.render.TileHandbagRenderer;
import com.ralrora.gui.HandbagGuiHandler;
import com.ralrora.integration.FutureMcRecipeCache;
import com.ralrora.item.ItemRegistry;
import com.ralrora.network.HandbagNetwork;
import com.ralrora.tile.TileHandbag;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The mod's entry point. Event subscribers register themselves through their annotations; only
 * what needs an explicit call is set up here.
 */
@Mod(modid = Tags.MODID, name = Tags.MODNAME, version = Tags.VERSION)
public final class HandbagMod {
    @Mod.Instance(Tags.MODID)
    public static HandbagMod instance;

    @Mod.EventHandler
    public void preInit(final FMLPreInitializationEvent event) {
        HandbagNetwork.init();
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new HandbagGuiHandler());
        GameRegistry.registerTileEntity(TileHandbag.class, new ResourceLocation(Tags.MODID, "handbag"));
        if (event.getSide().isClient()) {
            registerClient();
        }
    }

    @SideOnly(Side.CLIENT)
    private static void registerClient() {
        HandbagPicker.registerKeyBinding();
        // The item is drawn by its tile renderer, so the bag and its selected output share one path.
        ItemRegistry.HANDBAG.setTileEntityItemStackRenderer(new HandbagItemStackRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(TileHandbag.class, new TileHandbagRenderer());
    }

    @Mod.EventHandler
    public void serverStarting(final FMLServerStartingEvent event) {
        // A new world starts with no learned stonecutter recipes.
        FutureMcRecipeCache.clearServer();
    }

    @Mod.EventHandler
    public void serverStopping(final FMLServerStoppingEvent event) {
        FutureMcRecipeCache.clearServer();
    }
}
