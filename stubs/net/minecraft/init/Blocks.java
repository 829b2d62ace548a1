// Stand-in for Minecraft 1.12.2's Blocks: the vanilla blocks used.
package net.minecraft.init;

import net.minecraft.block.*;
import net.minecraft.block.material.Material;
import net.minecraft.util.BlockRenderLayer;

public class Blocks {
    public static final Block field_150350_a = new BlockAir().func_149663_c("air").setRegistryName("air"); // AIR
    /**
     * A bare Block with no variant property, while vanilla's stone, dirt, planks and stonebrick
     * each carry one, such as granite or birch.
     */
    public static final Block field_150348_b = new Block(Material.field_151576_e).func_149663_c("stone").setRegistryName("stone"); // STONE
    public static final Block field_150346_d = new Block(Material.field_151578_c).func_149663_c("dirt").setRegistryName("dirt"); // DIRT
    public static final Block field_150347_e = new Block(Material.field_151576_e).func_149663_c("stonebrick").setRegistryName("cobblestone"); // COBBLESTONE
    public static final Block field_150344_f = new Block(Material.field_151575_d).func_149663_c("wood").setRegistryName("planks"); // PLANKS
    public static final Block field_150359_w = new Block(Material.field_151592_s) {
        @Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT; }
    }.func_149663_c("glass").setRegistryName("glass"); // GLASS
    public static final Block field_150417_aV = new Block(Material.field_151576_e).func_149663_c("stonebricksmooth").setRegistryName("stonebrick"); // STONEBRICK
    public static final BlockSlab field_150334_T = (BlockSlab) new BlockStoneSlab(true).func_149663_c("stoneSlab").setRegistryName("double_stone_slab"); // DOUBLE_STONE_SLAB
    public static final BlockSlab field_150333_U = (BlockSlab) new BlockStoneSlab(false).func_149663_c("stoneSlab").setRegistryName("stone_slab"); // STONE_SLAB
}
