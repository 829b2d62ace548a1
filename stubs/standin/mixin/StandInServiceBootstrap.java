// Stand-in for a launcher's Mixin service bootstrap: names the service, has nothing to prepare.
package standin.mixin;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public final class StandInServiceBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return "StandIn";
    }

    @Override
    public String getServiceClassName() {
        return StandInMixinService.class.getName();
    }

    @Override
    public void bootstrap() {
    }
}
