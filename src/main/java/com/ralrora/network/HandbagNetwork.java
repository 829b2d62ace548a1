package com.ralrora.network;

import com.ralrora.Tags;
import com.ralrora.config.HandbagServerConfig;
import com.ralrora.integration.FutureMcRecipeCache;
import com.ralrora.integration.HandbagIntegration;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The mod's channel, and the syncs its packets exist for: settings and recipes at login, recipe
 * updates from the server, recipe requests from the client.
 */
@Mod.EventBusSubscriber(modid = Tags.MODID)
public final class HandbagNetwork
{
    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(Tags.MODID);

    private HandbagNetwork()
    {
    }

    /**
     * Called once in pre-init. Discriminators follow this order, so both ends must register the
     * same list; the side is the one that receives the packet.
     */
    public static void init()
    {
        int id = 0;
        INSTANCE.registerMessage(PacketPickHandbagConfiguration.Handler.class, PacketPickHandbagConfiguration.class, id++, Side.SERVER);
        INSTANCE.registerMessage(PacketCycleHandbagMode.Handler.class, PacketCycleHandbagMode.class, id++, Side.SERVER);
        INSTANCE.registerMessage(PacketRequestHandbagRecipes.Handler.class, PacketRequestHandbagRecipes.class, id++, Side.SERVER);
        INSTANCE.registerMessage(PacketHandbagIntegrationsSync.Handler.class, PacketHandbagIntegrationsSync.class, id++, Side.CLIENT);
        INSTANCE.registerMessage(PacketHandbagRecipesSync.Handler.class, PacketHandbagRecipesSync.class, id++, Side.CLIENT);
        INSTANCE.registerMessage(PacketHandbagSupplySync.Handler.class, PacketHandbagSupplySync.class, id++, Side.CLIENT);
    }

    /**
     * Tile data changed after placement does not reach clients by itself, so the tile's update
     * packet goes to every player in that world.
     */
    public static void syncPlacedTile(World world, BlockPos pos, TileEntity tile)
    {
        if (world.field_72995_K)
        {
            return;
        }
        SPacketUpdateTileEntity packet = tile.func_189518_D_();
        if (packet == null)
        {
            return;
        }
        for (EntityPlayer player : world.field_73010_i)
        {
            if (player instanceof EntityPlayerMP)
            {
                ((EntityPlayerMP) player).field_71135_a.func_147359_a(packet);
            }
        }
    }

    /** Read on the server: its own integration switches and behaviours, not synced ones. */
    private static PacketHandbagIntegrationsSync createIntegrationsSync()
    {
        return new PacketHandbagIntegrationsSync(HandbagIntegration.getEnabledMask(),
                HandbagServerConfig.isFrameCleanupEnabled(), HandbagServerConfig.isPickupAbsorptionEnabled(),
                HandbagServerConfig.isInventoryCleanupEnabled(), HandbagServerConfig.isCreativeSupplyEnabled());
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
    {
        if (!(event.player instanceof EntityPlayerMP))
        {
            return;
        }
        EntityPlayerMP player = (EntityPlayerMP) event.player;
        INSTANCE.sendTo(createIntegrationsSync(), player);
        // Everything the server has learnt so far; later materials follow with the tick updates.
        INSTANCE.sendTo(new PacketHandbagRecipesSync(FutureMcRecipeCache.getSnapshot()), player);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event)
    {
        if (event.phase == TickEvent.Phase.END && FutureMcRecipeCache.hasUpdates())
        {
            INSTANCE.sendToAll(new PacketHandbagRecipesSync(FutureMcRecipeCache.takeUpdates()));
        }
    }

    /** Requests wait until a player is in a world, since taking them drains the queue. */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event)
    {
        if (event.phase == TickEvent.Phase.END && FutureMcRecipeCache.hasRequests()
                && Minecraft.func_71410_x().field_71439_g != null)
        {
            INSTANCE.sendToServer(new PacketRequestHandbagRecipes(FutureMcRecipeCache.takeRequests()));
        }
    }

    /** The next server may know other recipes, so nothing learnt from this one is kept. */
    @SubscribeEvent
    public static void onClientDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event)
    {
        FutureMcRecipeCache.clearClient();
    }

    @SubscribeEvent
    public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event)
    {
        if (!Tags.MODID.equals(event.getModID()))
        {
            return;
        }
        ConfigManager.sync(Tags.MODID, Config.Type.INSTANCE);
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        // The settings screen runs on the client; the new values are read and sent from the
        // server's thread, where the server's own switches apply.
        if (server != null)
        {
            server.func_152344_a(() -> INSTANCE.sendToAll(createIntegrationsSync()));
        }
    }
}
