// Stand-in for Forge 1.12.2's FMLCommonHandler: the side whose code runs now and the running server; host-only:
// the side switch, per-side task queues and the logged-in server players (one thread, single player).
package net.minecraftforge.fml.common;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private Side side = Side.SERVER;
    private MinecraftServer server;
    private final Deque<Runnable> serverTasks = new ArrayDeque<Runnable>();
    private final Deque<Runnable> clientTasks = new ArrayDeque<Runnable>();
    public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>(); // host-only: logged-in players

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getEffectiveSide() {
        return side;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }

    // Host-only: the running server (null when stopped).
    public void setMinecraftServerInstance(MinecraftServer server) {
        this.server = server;
    }

    // Host-only: runs r as that side's code, then restores the previous side.
    public void runOn(Side on, Runnable r) {
        Side previous = side;
        side = on;
        try {
            r.run();
        } finally {
            side = previous;
        }
    }

    // Host-only: queues r for that side's next runScheduled (its next tick).
    public void schedule(Side on, Runnable r) {
        (on == Side.CLIENT ? clientTasks : serverTasks).add(r);
    }

    // Host-only: runs the tasks queued so far on that side; tasks they queue wait for the next call.
    public void runScheduled(Side on) {
        final Deque<Runnable> queue = on == Side.CLIENT ? clientTasks : serverTasks;
        runOn(on, new Runnable() {
            @Override
            public void run() {
                for (int n = queue.size(); n > 0; n--) queue.poll().run();
            }
        });
    }
}
