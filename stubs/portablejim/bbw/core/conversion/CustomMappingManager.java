// Stand-in for Better Builders' Wands' CustomMappingManager: the custom mappings by looked-at block and meta.
package portablejim.bbw.core.conversion;

import java.util.ArrayList;

import net.minecraft.block.Block;

public class CustomMappingManager {
    private final ArrayList<CustomMapping> mappings = new ArrayList<CustomMapping>();

    public void setMapping(CustomMapping mapping) {
        mappings.add(mapping);
    }

    // In the order they were set.
    public ArrayList<CustomMapping> getMappings(Block block, int meta) {
        ArrayList<CustomMapping> found = new ArrayList<CustomMapping>();
        for (CustomMapping mapping : mappings) {
            if (mapping.getLookBlock() == block && mapping.getMeta() == meta) {
                found.add(mapping);
            }
        }
        return found;
    }
}
