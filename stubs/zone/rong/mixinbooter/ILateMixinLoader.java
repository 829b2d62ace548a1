// Stand-in for MixinBooter's ILateMixinLoader: a mod lists its late mixin configs and says which to queue.
package zone.rong.mixinbooter;

import java.util.List;

public interface ILateMixinLoader {
    /** The mixin config file names, resources on the class path. */
    List<String> getMixinConfigs();

    /** Whether this config is applied; MixinBooter asks once per config. */
    default boolean shouldMixinConfigQueue(String mixinConfig) {
        return true;
    }
}
