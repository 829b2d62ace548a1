/*
 * Links handbag configuration with ArchitectureCraft shapes. It prices a shaped result in raw
 * material, lists the non-cladding shapes a block item can become, rebuilds a configuration from a
 * placed shape tile, and later copies a stored orientation onto a placed tile. pickConfiguration
 * and applyTextureOrientation pass the Orient value through the result stack's BlockEntityTag, so
 * a configuration picked from one tile can reproduce its orientation on another.
 */
package com.ralrora.integration;

import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.MaterialAmount;
import com.elytradev.architecture.common.shape.EnumShape;
import com.elytradev.architecture.common.tile.TileShape;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

public final class ArchitectureCraftIntegration
{
    /**
     * Orient is stored under this sub-compound of the result stack so that it travels with the
     * stack.
     */
    private static final String TILE_TAG = "BlockEntityTag";
    private static final String ORIENT_TAG = "Orient";

    private ArchitectureCraftIntegration()
    {
    }

    /**
     * A stack without a Shape tag, or with no usable shape for its id, costs one whole block. Slab
     * materials double materialUsed.
     */
    public static MaterialAmount getMaterialCost(ItemStack material, ItemStack result)
    {
        if (!result.func_77942_o() || !result.func_77978_p().func_74764_b("Shape"))
        {
            return MaterialAmount.BLOCK;
        }

        int shapeId = result.func_77978_p().func_74762_e("Shape");

        // Returns on the first shape with this id that has positive counts; shapes with zero
        // counts are skipped. For example, materialUsed 1 and itemsProduced 2 on a slab material
        // gives a cost of 2 for 2 items.
        for (EnumShape shape : EnumShape.values())
        {
            if (shape.id != shapeId)
            {
                continue;
            }

            if (shape.materialUsed <= 0 || shape.itemsProduced <= 0)
            {
                continue;
            }

            // The long cast keeps the doubled amount from overflowing an int.
            int factor = Block.func_149634_a(material.func_77973_b()) instanceof BlockSlab ? 2 : 1;
            return new MaterialAmount(
                    (long) factor * shape.materialUsed,
                    shape.itemsProduced);
        }

        return MaterialAmount.BLOCK;
    }

    public static void addOptions(
            ItemStack material,
            List<HandbagConfigurationOption> options)
    {
        // Only block items can serve as a shape's base block, so other items add no options.
        if (!(material.func_77973_b() instanceof ItemBlock))
        {
            return;
        }

        Block source = ((ItemBlock) material.func_77973_b()).func_179223_d();

        for (EnumShape shape : EnumShape.values())
        {
            // Cladding is skipped here and in pickConfiguration, so a picked configuration stays
            // within the listed options.
            if (shape.isCladding())
            {
                continue;
            }

            // The material's damage value is passed as the base block's metadata.
            ItemStack result = shape.kind.newStack(
                    shape, source, material.func_77960_j(), 1);
            HandbagConfigurationProvider.addOption(options,
                    new HandbagConfigurationOption(
                            result, HandbagIntegration.ARCHITECTURECRAFT));
        }
    }

    public static @Nullable HandbagConfiguration pickConfiguration(
            World world,
            BlockPos pos)
    {
        TileShape tile = TileShape.get(world, pos);

        // A tile with a secondary block state is rejected, because a configuration holds a single
        // material.
        if (tile == null
                || !tile.hasShape()
                || !tile.hasBaseBlockState()
                || tile.hasSecondaryBlockState())
        {
            return null;
        }

        EnumShape shape = tile.getShape();

        if (shape.isCladding())
        {
            return null;
        }

        IBlockState state = tile.getBaseBlockState();
        Block block = state.func_177230_c();
        // The material is rebuilt from the base state's metadata so that it compares like an
        // inventory stack.
        ItemStack material = new ItemStack(
                block, 1, block.func_176201_c(state));

        if (!HandbagConfigurationProvider.isConfigurationMaterial(material))
        {
            return null;
        }

        ItemStack result = shape.kind.newStack(
                shape, block, material.func_77960_j(), 1);

        // The tile's full NBT is written to a fresh compound only so its Orient can be read.
        NBTTagCompound data = tile.func_189515_b(new NBTTagCompound());
        // Any numeric tag type matches; the picked tile's Orient is carried onto the
        // result stack.
        if (data.func_150297_b(
                ORIENT_TAG, Constants.NBT.TAG_ANY_NUMERIC))
        {
            result.func_190925_c(TILE_TAG)
                    .func_74768_a(
                            ORIENT_TAG,
                            data.func_74762_e(
                                    ORIENT_TAG));
        }

        return new HandbagConfiguration(
                material, result, HandbagIntegration.ARCHITECTURECRAFT, 0);
    }

    public static boolean applyTextureOrientation(
            TileEntity tile,
            ItemStack output)
    {
        if (!(tile instanceof TileShape))
        {
            return false;
        }

        // A stack without the sub-compound yields null, which the next check treats as nothing to
        // apply.
        NBTTagCompound supplied = output.func_179543_a(TILE_TAG);

        if (supplied == null
                || !supplied.func_150297_b(
                        ORIENT_TAG, Constants.NBT.TAG_ANY_NUMERIC))
        {
            return false;
        }

        NBTTagCompound data = tile.func_189515_b(new NBTTagCompound());

        // Returns false when the tile has no numeric Orient or already has the supplied one, so
        // true means the tile's data really changed.
        if (!data.func_150297_b(
                        ORIENT_TAG, Constants.NBT.TAG_ANY_NUMERIC)
                || data.func_74762_e(
                                ORIENT_TAG)
                        == supplied.func_74762_e(
                                ORIENT_TAG))
        {
            return false;
        }

        data.func_74768_a(
                ORIENT_TAG,
                supplied.func_74762_e(ORIENT_TAG));
        // The edited NBT is read back into the same tile to apply the new orientation.
        tile.func_145839_a(data);
        return true;
    }
}
