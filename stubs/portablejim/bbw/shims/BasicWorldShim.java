// Stand-in for Better Builders' Wands' BasicWorldShim.
package portablejim.bbw.shims;
import java.util.*;
import net.minecraft.block.*;
import net.minecraft.block.state.*;
import net.minecraft.world.*;
import portablejim.bbw.basics.*;
public class BasicWorldShim implements IWorldShim {
    private final World world;
    private final Random random = new Random();
    public BasicWorldShim(World world) { this.world = world; }
    public Block getBlock(Point3d point) { return world.func_180495_p(point.toBlockPos()).func_177230_c(); }
    public int getMetadata(Point3d point) { IBlockState state = world.func_180495_p(point.toBlockPos()); return state.func_177230_c().func_176201_c(state); }
    public World getWorld() { return world; }
    public Random rand() { return random; }
}
