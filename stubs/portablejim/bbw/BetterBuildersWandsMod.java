// Stand-in for Better Builders' Wands' mod class.
package portablejim.bbw;
import portablejim.bbw.containers.*;
import portablejim.bbw.core.*;
import portablejim.bbw.core.conversion.*;
public class BetterBuildersWandsMod {
    /**
     * This stub builds the instance as soon as the class loads, whereas in the mod Forge injects
     * the instance once the mod is constructed.
     */
    public static BetterBuildersWandsMod instance = new BetterBuildersWandsMod();
    public final CustomMappingManager mappingManager = new CustomMappingManager();
    public final ConfigValues configValues = new ConfigValues();
    public final ContainerManager containerManager = new ContainerManager();
}
