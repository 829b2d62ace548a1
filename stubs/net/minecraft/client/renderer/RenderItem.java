// Stand-in for Minecraft 1.12.2's RenderItem: keeps the stacks drawn (host-readable).
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public final List<ItemStack> rendered = new ArrayList<>();
    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType type) { // renderItem
        if (stack.func_190926_b()) return;
        if (rendered.size() >= 4096) rendered.remove(0);
        rendered.add(stack.func_77946_l());
        TileEntityItemStackRenderer renderer = stack.func_77973_b().getTileEntityItemStackRenderer();
        if (renderer != TileEntityItemStackRenderer.field_147719_a) renderer.func_179022_a(stack);
    }
    /**
     * x and y are ignored; the real method draws the item at that screen position.
     */
    public void func_180450_b(ItemStack stack, int x, int y) { func_181564_a(stack, ItemCameraTransforms.TransformType.GUI); } // renderItemAndEffectIntoGUI
}
