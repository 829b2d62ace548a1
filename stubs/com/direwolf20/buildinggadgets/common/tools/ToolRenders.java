// Stand-in for Building Gadgets' ToolRenders: the overlays that show what the building and exchanging
// gadgets would place, one block render per position.
package com.direwolf20.buildinggadgets.common.tools;

import com.direwolf20.buildinggadgets.common.items.gadgets.GadgetBuilding;
import com.direwolf20.buildinggadgets.common.items.gadgets.GadgetExchanger;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;

public class ToolRenders {
    public static void renderBuilderOverlay(RenderWorldLastEvent evt, EntityPlayer player, ItemStack stack) {
        IBlockState state = GadgetUtils.getToolActualBlock(stack);
        if (state.func_177230_c() == Blocks.field_150350_a) {
            return;
        }
        World world = player.field_70170_p;
        BlockRendererDispatcher dispatcher = Minecraft.func_71410_x().func_175602_ab();
        List<BlockPos> positions = GadgetBuilding.getBuildPositions(player, stack);
        // Taken positions show nothing.
        positions.removeIf(pos -> !world.func_175623_d(pos));
        positions.forEach(pos -> {
            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            dispatcher.func_175016_a(state, 1.0F); // renderBlockBrightness
            GlStateManager.func_179121_F();
        });
    }

    public static void renderExchangerOverlay(RenderWorldLastEvent evt, EntityPlayer player, ItemStack stack) {
        IBlockState state = GadgetUtils.getToolBlock(stack);
        if (state.func_177230_c() == Blocks.field_150350_a) {
            return;
        }
        World world = player.field_70170_p;
        BlockRendererDispatcher dispatcher = Minecraft.func_71410_x().func_175602_ab();
        for (BlockPos pos : GadgetExchanger.getExchangePositions(player, stack)) {
            IBlockState renderState = state.func_185899_b(world, pos);
            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            dispatcher.func_175016_a(renderState, 1.0F);
            GlStateManager.func_179121_F();
        }
    }
}
