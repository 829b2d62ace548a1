/*
 * Mirrors the placement orientation stored on an ArchitectureCraft stack across a horizontal axis.
 * apply reads side and turn and takes that pair's rotation matrix. It then searches all 24
 * side/turn pairs for the first one whose rounded matrix equals the original with one row and the
 * first column negated. On a match it writes the new pair, negates offsetX if present, and flips
 * Disconnected bits along the perpendicular axis.
 */
package com.ralrora.integration;

import com.elytradev.architecture.common.helpers.Matrix3;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.util.Constants;

public final class ArchitectureCraftMirror
{
    private ArchitectureCraftMirror()
    {
    }

    public static void apply(ItemStack output, EnumFacing.Axis facingAxis)
    {
        if (!output.func_77942_o()
                || !output.func_77978_p().func_150297_b("BlockEntityTag", Constants.NBT.TAG_COMPOUND))
        {
            return;
        }

        NBTTagCompound tile = output.func_77978_p().func_74775_l("BlockEntityTag");
        int side = tile.func_74771_c("side");
        int turn = tile.func_74771_c("turn");

        // Values outside 0..5 and 0..3 would index past sideTurnRotations, so the stack is left
        // unchanged.
        if (side < 0 || side >= 6 || turn < 0 || turn >= 4)
        {
            return;
        }

        // An X facing negates row 2 of the matrix; any other axis negates row 0.
        int mirrorRow = facingAxis == EnumFacing.Axis.X ? 2 : 0;
        Matrix3 original = Matrix3.sideTurnRotations[side][turn];

        for (int newSide = 0; newSide < 6; newSide++)
        {
            for (int newTurn = 0; newTurn < 4; newTurn++)
            {
                if (!matches(original, Matrix3.sideTurnRotations[newSide][newTurn], mirrorRow))
                {
                    continue;
                }

                tile.func_74774_a("side", (byte) newSide);
                tile.func_74774_a("turn", (byte) newTurn);

                if (tile.func_74764_b("offsetX"))
                {
                    tile.func_74774_a("offsetX", (byte) -tile.func_74771_c("offsetX"));
                }

                mirrorConnections(tile, facingAxis == EnumFacing.Axis.X ? EnumFacing.Axis.Z : EnumFacing.Axis.X);
                // If no pair matches, the loops end and the stack keeps its original orientation.
                return;
            }
        }
    }

    private static boolean matches(Matrix3 original, Matrix3 candidate, int mirrorRow)
    {
        for (int row = 0; row < 3; row++)
        {
            for (int column = 0; column < 3; column++)
            {
                // Entries are rounded so that floating-point noise in the matrices cannot block an
                // exact match.
                long value = Math.round(original.m[row][column]);

                if (row == mirrorRow)
                {
                    value = -value;
                }

                if (column == 0)
                {
                    value = -value;
                }

                if (value != Math.round(candidate.m[row][column]))
                {
                    return false;
                }
            }
        }

        return true;
    }

    private static void mirrorConnections(NBTTagCompound tile, EnumFacing.Axis mirrorAxis)
    {
        if (!tile.func_74764_b("Disconnected"))
        {
            return;
        }

        int disconnected = tile.func_74762_e("Disconnected");
        // Bits above the six facing bits are kept unchanged. With mirrorAxis Z, a set NORTH bit
        // (ordinal 2) becomes SOUTH (ordinal 3), so 0b000100 becomes 0b001000.
        int mirrored = disconnected & (~0b111111);

        for (EnumFacing facing : EnumFacing.values())
        {
            if ((disconnected & (1 << facing.ordinal())) == 0)
            {
                continue;
            }

            // Faces on other axes keep their bit in place.
            EnumFacing target = facing.func_176740_k() == mirrorAxis
                    ? facing.func_176734_d()
                    : facing;
            mirrored |= 1 << target.ordinal();
        }

        tile.func_74768_a("Disconnected", mirrored);
    }
}
