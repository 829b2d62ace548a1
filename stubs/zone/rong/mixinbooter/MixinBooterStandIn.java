// Stand-in for MixinBooter's late mixin loading: queues the configs its late loaders allow and applies them.
package zone.rong.mixinbooter;

import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

import standin.mixin.MixinAgent;
import standin.mixin.StandInMixinService;
import standin.mixin.StandInPlatformAgent;

/**
 * Host-only. The host calls loadLateMixins once, right after finding the ILateMixinLoader classes and
 * before it loads any class a mixin targets; from then on the agent (standin.mixin.MixinAgent, passed
 * with -javaagent) passes every loaded class through Mixin.
 */
public final class MixinBooterStandIn {
    private static boolean started;

    private MixinBooterStandIn() {
    }

    /**
     * Adds every config some loader queues, moves Mixin to its DEFAULT phase and turns the agent on.
     * client picks the side, so the configs' "client" mixins apply only when true. Returns the queued
     * configs. A JVM holds one Mixin, so a second call that queues anything fails.
     */
    public static synchronized List<String> loadLateMixins(List<ILateMixinLoader> loaders, boolean client) {
        List<String> queued = new ArrayList<>();
        for (ILateMixinLoader loader : loaders) {
            for (String config : loader.getMixinConfigs()) {
                if (loader.shouldMixinConfigQueue(config)) queued.add(config);
            }
        }
        if (queued.isEmpty()) return queued;
        if (started) throw new IllegalStateException("Mixin was already started in this JVM; run each game in its own JVM");
        if (!MixinAgent.isInstalled()) {
            throw new IllegalStateException("Mixin configs " + queued + " are queued but the JVM was started without "
                    + "-javaagent:<the build's -agent.jar>, so no class would be transformed");
        }
        started = true;
        StandInPlatformAgent.setSide(client ? "CLIENT" : "SERVER");
        MixinBootstrap.init();
        for (String config : queued) Mixins.addConfiguration(config);
        // Without the DEFAULT phase every mixin is skipped silently.
        StandInPlatformAgent.gotoPhase(MixinEnvironment.Phase.DEFAULT);
        MixinAgent.activate(StandInMixinService.createTransformer());
        return queued;
    }
}
