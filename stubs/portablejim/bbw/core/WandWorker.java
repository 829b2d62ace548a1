// Stand-in for Better Builders' Wands' WandWorker.
package portablejim.bbw.core;
import net.minecraft.block.*;
import net.minecraft.block.state.*;
import net.minecraft.item.*;
import portablejim.bbw.*;
import portablejim.bbw.basics.*;
import portablejim.bbw.core.conversion.*;
import portablejim.bbw.shims.*;
public class WandWorker {
    private final IWorldShim world;
    public WandWorker(IPlayerShim player, IWorldShim world) { this.world = world; }
    public ReplacementTriplet getProperItemStack(IWorldShim world, IPlayerShim player, Point3d blockPos, float hitX, float hitY, float hitZ) {
        Block block = world.getBlock(blockPos); int meta = world.getMetadata(blockPos);
        for (CustomMapping mapping : BetterBuildersWandsMod.instance.mappingManager.getMappings(block, meta)) {
            if (player.countItems(mapping.getItems()) > 0) {
                return new ReplacementTriplet(mapping.getLookBlock().func_176203_a(mapping.getMeta()), mapping.getItems(),
                        mapping.getPlaceBlock().func_176203_a(mapping.getPlaceMeta()));
            }
        }
        return getEquivalentItemStack(blockPos);
    }
    private ReplacementTriplet getEquivalentItemStack(Point3d blockPos) {
        IBlockState state = world.getWorld().func_180495_p(blockPos.toBlockPos()); Block block = state.func_177230_c();
        Item item = Item.func_150898_a(block);
        ItemStack stack = item == null ? ItemStack.field_190927_a : new ItemStack(item, 1, block.func_180651_a(state));
        return stack.func_190926_b() ? null : new ReplacementTriplet(state, stack, state);
    }
}
