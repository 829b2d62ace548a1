// Stand-in for a launcher's Mixin platform agent: tells Mixin the side and moves it to a phase.
package standin.mixin;

import java.util.Collection;
import java.util.Collections;

import org.spongepowered.asm.launch.platform.IMixinPlatformAgent;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformManager;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.util.IConsumer;

/** Mixin makes one instance (via StandInMixinService.getPlatformAgents); its state is static so the host reaches it. */
public final class StandInPlatformAgent implements IMixinPlatformServiceAgent {
    private static volatile String side;
    private static volatile IConsumer<MixinEnvironment.Phase> phaseConsumer;

    /** "CLIENT" or "SERVER"; set before MixinBootstrap.init(), as Mixin asks for it once. */
    public static void setSide(String name) {
        side = name;
    }

    public static void gotoPhase(MixinEnvironment.Phase phase) {
        if (phaseConsumer == null) throw new IllegalStateException("Mixin has not wired a phase consumer; run MixinBootstrap.init() first");
        phaseConsumer.accept(phase);
    }

    @Override
    public String getSideName() {
        return side;
    }

    @Override
    public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> consumer) {
        phaseConsumer = consumer;
    }

    @Override
    public void unwire() {
        phaseConsumer = null;
    }

    // Containers (jars with mixin manifests) are not searched: the host adds the configs itself.
    @Override
    public IMixinPlatformAgent.AcceptResult accept(MixinPlatformManager manager, IContainerHandle handle) {
        return IMixinPlatformAgent.AcceptResult.REJECTED;
    }

    @Override
    public Collection<IContainerHandle> getMixinContainers() {
        return Collections.emptyList();
    }

    @Override
    public String getPhaseProvider() {
        return null;
    }

    @Override
    public void init() {
    }

    @Override
    public void prepare() {
    }

    @Override
    public void initPrimaryContainer() {
    }

    @Override
    public void inject() {
    }
}
