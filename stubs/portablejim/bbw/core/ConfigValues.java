// Stand-in for Better Builders' Wands' ConfigValues: the hard blacklist ("registryName/meta" entries).
package portablejim.bbw.core;

import java.util.HashSet;
import java.util.Set;

public class ConfigValues {
    public final Set<String> HARD_BLACKLIST_SET = new HashSet<String>();
}
