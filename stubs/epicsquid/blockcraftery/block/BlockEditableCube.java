// Stand-in for Blockcraftery's BlockEditableCube: a frame whose tile holds a material.
package epicsquid.blockcraftery.block;
import epicsquid.blockcraftery.tile.*;
import java.util.*;
import net.minecraft.block.*;
import net.minecraft.block.material.*;
import net.minecraft.block.properties.*;
import net.minecraft.block.state.*;
import net.minecraft.entity.player.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraftforge.common.property.*;
public class BlockEditableCube extends Block implements IEditableBlock, ITileEntityProvider {
    public static final PropertyBool OPAQUECUBE = PropertyBool.func_177716_a("opaquecube");
    public static final PropertyBool FULLCUBE = PropertyBool.func_177716_a("fullcube");
    public static final IUnlistedProperty<IBlockState> STATEPROP = new IUnlistedProperty<IBlockState>() {
        @Override public String getName() { return "state"; }
        @Override public Class<IBlockState> getType() { return IBlockState.class; }
    };
    public BlockEditableCube() { super(Material.field_151575_d); func_180632_j(func_176203_a(3)); } // opaque, full
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, OPAQUECUBE, FULLCUBE); } // createBlockState
    @Override public IBlockState func_176203_a(int meta) { // getStateFromMeta
        return new EditableState(func_176194_O().func_177621_b().func_177226_a(OPAQUECUBE, (meta & 1) != 0).func_177226_a(FULLCUBE, (meta & 2) != 0),
                Collections.emptyMap());
    }
    @Override public int func_176201_c(IBlockState state) { // getMetaFromState
        return (state.func_177229_b(OPAQUECUBE) ? 1 : 0) | (state.func_177229_b(FULLCUBE) ? 2 : 0);
    }
    @Override public IUnlistedProperty<IBlockState> getStateProperty() { return STATEPROP; }
    @Override public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        IBlockState material = tile instanceof TileEditableBlock ? ((TileEditableBlock) tile).getMaterialState() : null;
        EditableState extended = state instanceof EditableState ? (EditableState) state : new EditableState(state, Collections.emptyMap());
        return material == null ? extended : extended.withProperty(STATEPROP, material);
    }
    @Override public TileEntity func_149915_a(World world, int meta) { return new TileEditableBlock(); } // createNewTileEntity
    @Override public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) { // onBlockActivated
        TileEntity tile = world.func_175625_s(pos);
        return tile instanceof TileEditableBlock && ((TileEditableBlock) tile).activate(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }
}
