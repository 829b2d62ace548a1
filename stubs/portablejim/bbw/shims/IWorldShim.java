// Stand-in for Better Builders' Wands' IWorldShim: what a wand asks of the world.
package portablejim.bbw.shims;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

import portablejim.bbw.basics.Point3d;

public interface IWorldShim {
    Block getBlock(Point3d point);

    int getMetadata(Point3d point);

    World getWorld();

    Random rand();
}
