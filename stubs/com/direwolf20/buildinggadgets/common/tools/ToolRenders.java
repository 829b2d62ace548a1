// Stand-in for Building Gadgets' ToolRenders.
package com.direwolf20.buildinggadgets.common.tools;
import com.direwolf20.buildinggadgets.common.items.gadgets.*;
import java.util.*;
import net.minecraft.block.state.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.entity.player.*;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraftforge.client.event.*;
public class ToolRenders {
    /**
     * Blocks are drawn at full brightness at absolute world positions. Building Gadgets' overlay
     * also applies a camera offset and transparency, and checks the player's inventory; this stub
     * does none of these.
     */
    public static void renderBuilderOverlay(RenderWorldLastEvent evt, EntityPlayer player, ItemStack stack) {
        IBlockState state = GadgetUtils.getToolActualBlock(stack);
        if (state.func_177230_c() == Blocks.field_150350_a) return;
        World world = player.field_70170_p; BlockRendererDispatcher dispatcher = Minecraft.func_71410_x().func_175602_ab();
        List<BlockPos> positions = GadgetBuilding.getBuildPositions(player, stack); positions.removeIf(pos -> !world.func_175623_d(pos));
        positions.forEach(pos -> {
            GlStateManager.func_179094_E(); GlStateManager.func_179137_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            dispatcher.func_175016_a(state, 1.0F); // renderBlockBrightness
            GlStateManager.func_179121_F();
        });
    }
    public static void renderExchangerOverlay(RenderWorldLastEvent evt, EntityPlayer player, ItemStack stack) {
        IBlockState state = GadgetUtils.getToolBlock(stack);
        if (state.func_177230_c() == Blocks.field_150350_a) return;
        World world = player.field_70170_p; BlockRendererDispatcher dispatcher = Minecraft.func_71410_x().func_175602_ab();
        for (BlockPos pos : GadgetExchanger.getExchangePositions(player, stack)) {
            IBlockState renderState = state.func_185899_b(world, pos); GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            dispatcher.func_175016_a(renderState, 1.0F); GlStateManager.func_179121_F();
        }
    }
}
