// Stand-in for Better Builders' Wands' CustomMappingManager.
package portablejim.bbw.core.conversion;
import java.util.*;
import net.minecraft.block.*;
public class CustomMappingManager {
    private final ArrayList<CustomMapping> mappings = new ArrayList<>();
    public void setMapping(CustomMapping mapping) { mappings.add(mapping); }
    public ArrayList<CustomMapping> getMappings(Block block, int meta) {
        ArrayList<CustomMapping> found = new ArrayList<>();
        for (CustomMapping mapping : mappings) { if (mapping.getLookBlock() == block && mapping.getMeta() == meta) found.add(mapping); }
        return found;
    }
}
