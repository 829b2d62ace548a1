// Stand-in for Better Builders' Wands' ConfigValues.
package portablejim.bbw.core;
import java.util.*;
public class ConfigValues { public final Set<String> HARD_BLACKLIST_SET = new HashSet<>(); }
