// Stand-in for the game and Forge's loader: one JVM running single player, as the host that starts the mod.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import zone.rong.mixinbooter.ILateMixinLoader;
import zone.rong.mixinbooter.MixinBooterStandIn;

/**
 * Finds the mod's classes the way Forge, MixinBooter and JEI do (by reading the class files, so
 * nothing is loaded before its mixins are queued), starts it, and runs a server and a client world
 * with one player.
 */
public final class Game {
    public final List<Object> mods = new ArrayList<>();
    public final List<Object> jeiPlugins = new ArrayList<>();
    public final List<String> subscribers = new ArrayList<>();
    public final List<String> mixinConfigs = new ArrayList<>();
    public WorldServer serverWorld;
    public WorldClient clientWorld;
    public EntityPlayerMP serverPlayer;
    public EntityPlayerSP clientPlayer;

    private Game() {
    }

    /** Starts the game in gameDir (its config/ holds ralrora.cfg) with these other mods loaded. */
    public static Game start(File gameDir, String... otherMods) throws Exception {
        System.setProperty("standin.gameDir", gameDir.getAbsolutePath());
        List<String> loaded = new ArrayList<>(Arrays.asList(otherMods));
        loaded.add("ralrora");
        Loader.instance().setLoadedMods(loaded);
        Game game = new Game();
        List<Scanned> classes = scan();

        for (Scanned c : classes) {
            if (c.annotations.contains("Lnet/minecraftforge/common/config/Config;")) {
                ConfigManager.register(Class.forName(c.name));
            }
        }
        // MixinBooter queues the late mixin configs before any target class is loaded.
        List<ILateMixinLoader> loaders = new ArrayList<>();
        for (Scanned c : classes) {
            if (c.interfaces.contains("zone/rong/mixinbooter/ILateMixinLoader")) {
                loaders.add((ILateMixinLoader) Class.forName(c.name).getConstructor().newInstance());
            }
        }
        game.mixinConfigs.addAll(MixinBooterStandIn.loadLateMixins(loaders, true));

        for (Scanned c : classes) {
            if (c.annotations.contains("Lnet/minecraftforge/fml/common/Mod;")) {
                Class<?> type = Class.forName(c.name);
                Object mod = type.getConstructor().newInstance();
                // Every @Mod.Instance field of the mod's own class gets this mod, whatever mod id
                // the annotation names, whereas Forge injects the instance of the named mod there.
                for (Field field : type.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
                }
                game.mods.add(mod);
            }
        }
        // Single player runs both sides, so the client subscribers are registered too.
        for (Scanned c : classes) {
            if (c.annotations.contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                MinecraftForge.EVENT_BUS.register(Class.forName(c.name));
                game.subscribers.add(c.name);
            }
        }
        Minecraft minecraft = Minecraft.func_71410_x();
        game.lifecycle(new net.minecraftforge.fml.common.event.FMLPreInitializationEvent(Side.CLIENT));
        net.minecraftforge.registries.GameData.fireRegistryEvents();
        game.post(Side.CLIENT, new net.minecraftforge.client.event.ModelRegistryEvent());
        // Only pre-init and init reach the mods' handlers, whereas Forge also sends post-init and
        // load-complete events, so handlers for those never run here.
        game.lifecycle(new net.minecraftforge.fml.common.event.FMLInitializationEvent());
        for (Scanned c : classes) {
            if (c.annotations.contains("Lmezz/jei/api/JEIPlugin;")) {
                mezz.jei.api.IModPlugin plugin = (mezz.jei.api.IModPlugin) Class.forName(c.name).getConstructor().newInstance();
                mezz.jei.api.JeiStandIn.register(plugin);
                game.jeiPlugins.add(plugin);
            }
        }

        FMLCommonHandler.instance().setMinecraftServerInstance(new net.minecraft.server.MinecraftServer());
        // Forge sends about-to-start, starting and started events for a server, but only the
        // starting one is sent here.
        game.lifecycle(new net.minecraftforge.fml.common.event.FMLServerStartingEvent());
        game.serverWorld = new WorldServer();
        game.clientWorld = new WorldClient();
        game.serverPlayer = new EntityPlayerMP(game.serverWorld, "Player");
        game.clientPlayer = new EntityPlayerSP(game.clientWorld, "Player");
        game.serverWorld.func_72838_d(game.serverPlayer);
        game.clientWorld.func_72838_d(game.clientPlayer);
        minecraft.field_71441_e = game.clientWorld;
        minecraft.field_71439_g = game.clientPlayer;
        FMLCommonHandler.instance().players.add(game.serverPlayer);
        game.post(Side.SERVER, new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent(game.serverPlayer));
        return game;
    }

    /** Runs n game ticks: the server's, then the client's. */
    public void tick(int n) {
        FMLCommonHandler handler = FMLCommonHandler.instance();
        for (int i = 0; i < n; i++) {
            handler.runOn(Side.SERVER, () -> {
                handler.runScheduled(Side.SERVER);
                MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
                serverWorld.func_72835_b();
                MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            });
            handler.runOn(Side.CLIENT, () -> {
                handler.runScheduled(Side.CLIENT);
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                if (clientWorld != null) clientWorld.func_72835_b();
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            });
        }
    }

    /** The player goes to another dimension: the server keeps its player, the client gets a new one and the inventory again. */
    public void changeDimension() {
        clientWorld = new WorldClient();
        clientPlayer = new EntityPlayerSP(clientWorld, "Player");
        clientWorld.func_72838_d(clientPlayer);
        Minecraft.func_71410_x().field_71441_e = clientWorld;
        Minecraft.func_71410_x().field_71439_g = clientPlayer;
        serverPlayer.func_71110_a(serverPlayer.field_71069_bz, serverPlayer.field_71069_bz.func_75138_a());
        post(Side.SERVER, new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent(serverPlayer));
    }

    /** The client leaves and the server stops. */
    public void disconnect() {
        post(Side.CLIENT, new net.minecraftforge.fml.common.network.FMLNetworkEvent.ClientDisconnectionFromServerEvent());
        FMLCommonHandler.instance().players.remove(serverPlayer);
        Minecraft.func_71410_x().field_71441_e = null;
        Minecraft.func_71410_x().field_71439_g = null;
        clientWorld = null;
        // Forge follows stopping with a server-stopped event, but none is sent here, so only
        // stopping handlers run.
        lifecycle(new net.minecraftforge.fml.common.event.FMLServerStoppingEvent());
        FMLCommonHandler.instance().setMinecraftServerInstance(null);
    }

    public void post(Side side, Event event) {
        FMLCommonHandler.instance().runOn(side, () -> MinecraftForge.EVENT_BUS.post(event));
    }

    /** Calls each mod's @Mod.EventHandler method that takes this event. */
    private void lifecycle(Object event) {
        for (Object mod : mods) {
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(mod, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(method.toString(), e.getCause());
                    }
                }
            }
        }
    }

    private static final class Scanned {
        String name;
        List<String> interfaces;
        final List<String> annotations = new ArrayList<>();
    }

    /** Reads every class file in the class path's folders, without loading any. */
    private static List<Scanned> scan() throws IOException {
        List<Scanned> found = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Paths.get(entry);
            // Jar entries are skipped, so only classes in class path folders are found, whereas
            // Forge also reads mods packed in jars.
            if (!Files.isDirectory(root)) continue;
            List<Path> files;
            try (Stream<Path> walk = Files.walk(root)) {
                files = walk.filter(p -> p.toString().endsWith(".class")).sorted().collect(Collectors.toList());
            }
            for (Path file : files) {
                try (InputStream in = Files.newInputStream(file)) {
                    found.add(read(new ClassReader(in)));
                }
            }
        }
        return found;
    }

    private static Scanned read(ClassReader reader) {
        Scanned scanned = new Scanned();
        scanned.name = reader.getClassName().replace('/', '.');
        scanned.interfaces = Arrays.asList(reader.getInterfaces());
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                scanned.annotations.add(descriptor);
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return scanned;
    }
}
