// Stand-in for Minecraft 1.12.2's BlockStoneSlab (half and double forms).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.*;
import net.minecraft.block.state.*;
import net.minecraft.init.Blocks;
import net.minecraft.item.*;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockStoneSlab extends BlockSlab {
    public static final PropertyEnum<EnumType> field_176556_M = PropertyEnum.func_177709_a("variant", EnumType.class); // VARIANT

    private final boolean doubleSlab;

    public BlockStoneSlab(boolean doubleSlab) {
        super(Material.field_151576_e);
        this.doubleSlab = doubleSlab;
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176554_a, EnumBlockHalf.BOTTOM)); // base state: variant STONE
    }

    /**
     * Vanilla gives the double form a seamless property instead of half, stored in meta bit 8.
     * Here both forms carry half, the double one fixed at bottom, and that bit is dropped for it.
     */
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176554_a, field_176556_M); }
    @Override public boolean func_176552_j() { return doubleSlab; }
    @Override public IProperty<?> func_176551_l() { return field_176556_M; }
    @Override public Comparable<?> func_185674_a(ItemStack stack) { return EnumType.byMetadata(stack.func_77960_j() & 7); }
    /**
     * Vanilla builds this key from a separate per-variant translation name, not from the
     * serialized name.
     */
    @Override public String func_150002_b(int meta) { return super.func_149739_a() + "." + EnumType.byMetadata(meta).func_176610_l(); }

    @Override public IBlockState func_176203_a(int meta) {
        IBlockState state = func_176223_P().func_177226_a(field_176556_M, EnumType.byMetadata(meta & 7));
        return doubleSlab ? state : state.func_177226_a(field_176554_a, (meta & 8) == 0 ? EnumBlockHalf.BOTTOM : EnumBlockHalf.TOP);
    }

    @Override public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_176556_M).ordinal();
        return !doubleSlab && state.func_177229_b(field_176554_a) == EnumBlockHalf.TOP ? meta | 8 : meta;
    }

    @Override public int func_180651_a(IBlockState state) { return state.func_177229_b(field_176556_M).ordinal(); }
    @Override public Item func_180660_a(IBlockState state, java.util.Random rand, int fortune) { return Item.func_150898_a(Blocks.field_150333_U); }
    @Override public int func_149745_a(java.util.Random rand) { return doubleSlab ? 2 : 1; }
    @Override public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) { return new ItemStack(Blocks.field_150333_U, 1, func_180651_a(state)); }

    public enum EnumType implements IStringSerializable {
        STONE("stone"), SAND("sandstone"), WOOD("wood_old"), COBBLESTONE("cobblestone"), BRICK("brick"),
        SMOOTHBRICK("stone_brick"), NETHERBRICK("nether_brick"), QUARTZ("quartz");

        private final String name;

        EnumType(String name) { this.name = name; }

        public static EnumType byMetadata(int meta) { return values()[meta < 0 || meta >= values().length ? 0 : meta]; }

        @Override public String func_176610_l() { return name; }

        @Override public String toString() { return name; }
    }
}
