// Stand-in for Forge 1.12.2's Loader: which mods are loaded (a set the host fills) and the config folder.
package net.minecraftforge.fml.common;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    private final Set<String> loadedMods = new HashSet<String>();

    private Loader() {
        loadedMods.add("ralrora");
    }

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modid) {
        return INSTANCE.loadedMods.contains(modid);
    }

    /** Host-only: replaces the loaded mod ids; this mod (ralrora) is always among them. */
    public void setLoadedMods(Collection<String> modids) {
        loadedMods.clear();
        loadedMods.addAll(modids);
        loadedMods.add("ralrora");
    }

    /** The game folder (system property standin.gameDir, default ".") + "/config". */
    public File getConfigDir() {
        return new File(System.getProperty("standin.gameDir", "."), "config");
    }
}
