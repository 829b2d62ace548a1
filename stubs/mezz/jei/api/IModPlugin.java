// Stand-in for JEI's IModPlugin: a mod's JEI plugin.
package mezz.jei.api;

public interface IModPlugin {
    default void register(IModRegistry registry) { }
}
