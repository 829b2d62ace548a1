// Stand-in for Better Builders' Wands' CustomMappingManager: the custom mappings by looked-at block and meta.
package portablejim.bbw.core.conversion;

import java.util.*;
import net.minecraft.block.*;

public class CustomMappingManager {
    private final ArrayList<CustomMapping> mappings = new ArrayList<CustomMapping>();
    public void setMapping(CustomMapping mapping) { mappings.add(mapping); }
    public ArrayList<CustomMapping> getMappings(Block block, int meta) {
        ArrayList<CustomMapping> found = new ArrayList<CustomMapping>();
        for (CustomMapping mapping : mappings) { if (mapping.getLookBlock() == block && mapping.getMeta() == meta) found.add(mapping); }
        return found;
    }
}
