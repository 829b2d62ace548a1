// Stand-in for Forge 1.12.2's FMLCommonHandler: which side's code runs now and the running server, plus the
// host's side switch, per-side task queues and the logged-in server players (single-threaded single player).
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

    private Side effectiveSide = Side.SERVER;
    private final Deque<Runnable> serverTasks = new ArrayDeque<Runnable>();
    private final Deque<Runnable> clientTasks = new ArrayDeque<Runnable>();
    /** Host-only: the logged-in server players (the host adds and removes them). */
    public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();

    private MinecraftServer server;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getEffectiveSide() {
        return effectiveSide;
    }

    public Side getSide() {
        return effectiveSide;
    }

    /** The running server, or null while none runs. */
    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }

    /** Host-only: the server that starts (null when it stops). */
    public void setMinecraftServerInstance(MinecraftServer server) {
        this.server = server;
    }

    /** Host-only: runs r with the effective side switched to side, restoring the previous side after. */
    public void runOn(Side side, Runnable r) {
        Side previous = effectiveSide;
        effectiveSide = side;
        try {
            r.run();
        } finally {
            effectiveSide = previous;
        }
    }

    /** Host-only: queues r for that side's next tick. */
    public void schedule(Side side, Runnable r) {
        (side == Side.CLIENT ? clientTasks : serverTasks).add(r);
    }

    /** Host-only: runs that side's queued tasks on that side; tasks they queue wait for the next call. */
    public void runScheduled(final Side side) {
        final Deque<Runnable> queue = side == Side.CLIENT ? clientTasks : serverTasks;
        runOn(side, new Runnable() {
            @Override
            public void run() {
                for (int n = queue.size(); n > 0; n--) {
                    queue.poll().run();
                }
            }
        });
    }
}
