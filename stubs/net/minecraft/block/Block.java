// Stand-in for Minecraft 1.12.2's Block (with Forge's additions).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.*;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.*;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D); // FULL_BLOCK_AABB
    public static final AxisAlignedBB field_185506_k = null; // NULL_AABB

    protected final Material field_149764_J; // material
    protected final BlockStateContainer field_176227_L; // blockState
    private IBlockState field_176228_M; // defaultBlockState
    private String field_149770_b = "null"; // translationKey

    /**
     * Unlike vanilla, the constructor sets no map colour, sound, light opacity or full-block flag.
     * It sets only the material, the state container and the default state.
     */
    public Block(Material material) { field_149764_J = material; field_176227_L = func_180661_e(); func_180632_j(field_176227_L.func_177621_b()); }
    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); } // createBlockState
    public BlockStateContainer func_176194_O() { return field_176227_L; } // getBlockState
    protected final void func_180632_j(IBlockState state) { field_176228_M = state; } // setDefaultState
    public final IBlockState func_176223_P() { return field_176228_M; } // getDefaultState
    public IBlockState func_176203_a(int meta) { return func_176223_P(); } // getStateFromMeta

    public int func_176201_c(IBlockState state) { // getMetaFromState
        if (state.func_177227_a().isEmpty()) return 0;
        throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state; } // getActualState
    public Material func_149688_o(IBlockState state) { return field_149764_J; } // getMaterial
    /**
     * Vanilla returns true here. This stub takes opacity from the material instead, so glass and
     * air materials give false.
     */
    public boolean func_149662_c(IBlockState state) { return field_149764_J.func_76218_k(); } // isOpaqueCube
    public boolean func_149686_d(IBlockState state) { return true; } // isFullCube
    public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return 0; } // getStrongPower
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185505_j; } // getBoundingBox
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185900_c(world, pos); } // getCollisionBoundingBox

    public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end) {
        return func_185503_a(pos, start, end, state.func_185900_c(world, pos));
    }

    protected RayTraceResult func_185503_a(BlockPos pos, Vec3d start, Vec3d end, AxisAlignedBB box) { // rayTrace
        Vec3d origin = new Vec3d(pos);
        RayTraceResult hit = box.func_72327_a(start.func_178788_d(origin), end.func_178788_d(origin));
        return hit == null ? null : new RayTraceResult(hit.field_72307_f.func_178787_e(origin), hit.field_178784_b, pos);
    }

    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) { return true; } // canCollideCheck
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block from, BlockPos fromPos) { } // neighborChanged
    public void func_176213_c(World world, BlockPos pos, IBlockState state) { } // onBlockAdded
    public void func_180663_b(World world, BlockPos pos, IBlockState state) { if (hasTileEntity(state)) world.func_175713_t(pos); } // breakBlock

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) { // onBlockActivated
        return false;
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) { } // onBlockPlacedBy
    public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return world.func_180495_p(pos).func_185904_a().func_76222_j(); } // isReplaceable
    public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos); } // canPlaceBlockAt
    public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) { return func_176196_c(world, pos); } // canPlaceBlockOnSide

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
            int meta, EntityLivingBase placer) { // getStateForPlacement
        return func_176203_a(meta);
    }

    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY,
            float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        return func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    public int func_180651_a(IBlockState state) { return 0; } // damageDropped
    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(this); } // getItemDropped
    public int func_149745_a(Random rand) { return 1; } // quantityDropped
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) { return new ItemStack(this, 1, func_180651_a(state)); } // getItem
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) { return func_185473_a(world, pos, state); }
    public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
    }

    public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185904_a() == Material.field_151579_a; }
    /**
     * Forge's version also counts a top-solid up face as solid and special-cases slabs, stairs,
     * farmland and other blocks. This stub is true only for an opaque full cube.
     */
    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return state.func_185914_p() && state.func_185917_h(); }
    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) { return state; }
    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; } // getRenderType
    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; } // getRenderLayer
    public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer) { return func_180664_k() == layer; }
    public Block func_149663_c(String key) { field_149770_b = key; return this; } // setTranslationKey
    public String func_149739_a() { return "tile." + field_149770_b; } // getTranslationKey
    public static Block func_149634_a(Item item) { return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : Blocks.field_150350_a; } // getBlockFromItem
    /**
     * Vanilla also accepts a numeric block id when the name is not registered; this stub only
     * looks the name up in the registry.
     */
    public static Block func_149684_b(String name) { return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name)); } // getBlockFromName
    @Override public String toString() { return "Block{" + getRegistryName() + "}"; }
}
