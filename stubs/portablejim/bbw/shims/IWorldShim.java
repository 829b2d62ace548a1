// Stand-in for Better Builders' Wands' IWorldShim.
package portablejim.bbw.shims;
import java.util.*;
import net.minecraft.block.*;
import net.minecraft.world.*;
import portablejim.bbw.basics.*;
public interface IWorldShim { Block getBlock(Point3d point); int getMetadata(Point3d point); World getWorld(); Random rand(); }
