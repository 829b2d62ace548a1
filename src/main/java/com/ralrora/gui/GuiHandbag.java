/*
 * Draws the handbag screen from whatever handbag stack the player's hand holds at the moment,
 * re-read on every draw call, so a server sync shows up without any refresh code. The background
 * pass paints the texture and tints cells, and the foreground pass draws the title, each
 * configuration's output icon and then its stored amount. The mode button reads the mode through a
 * supplier, and a click only sends a packet to the server, so nothing changes locally until the
 * synced stack arrives. getCellX and getCellY turn a slot index into the same cell position for
 * both passes.
 */
package com.ralrora.gui;

import com.ralrora.item.HandbagMode;
import com.ralrora.network.HandbagNetwork;
import com.ralrora.network.HandbagPacketHelper;
import com.ralrora.network.PacketCycleHandbagMode;
import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagOutputs;
import com.ralrora.storage.HandbagStorage;
import com.ralrora.storage.MaterialAmount;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The handbag screen: its configurations in a 9x4 grid, each output with its stored material,
 * the selected one marked, and the mode button.
 */
@SideOnly(Side.CLIENT)
public final class GuiHandbag extends GuiContainer
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("ralrora", "textures/guis/handbag.png");
    private static final int COLUMNS = 9;
    private static final int CELL_SIZE = 18;
    private static final int GRID_X = 8;
    private static final int GRID_Y = 18;
    private static final int TITLE_COLOR = 0x404040;
    private static final int SELECTED_COLOR = 0x8000C000;
    /** Configurations whose integration or recipe is gone are tinted red. */
    private static final int UNAVAILABLE_COLOR = 0x80C00000;

    private final EntityPlayer player;
    private final EnumHand hand;
    private HandbagModeButton modeButton;

    public GuiHandbag(ContainerHandbag container, EntityPlayer player, EnumHand hand)
    {
        super(container);
        this.player = player;
        this.hand = hand;
        this.field_146999_f = 176;
        this.field_147000_g = 94;
    }

    /**
     * Read on every frame from the player's hand, as a server sync replaces the stack there.
     */
    private ItemStack getHandbag()
    {
        ItemStack handbag = HandbagPacketHelper.getHeldHandbag(player, hand);
        // Falls back to the empty stack rather than null, so the drawing code below never has to
        // handle null.
        return handbag == null ? ItemStack.field_190927_a : handbag;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // The supplier is asked each time the button needs its mode, so after the server syncs a
        // new mode the button shows it with no further code here.
        modeButton = new HandbagModeButton(0, () -> HandbagStorage.getMode(getHandbag()));
        // Sits 18 pixels in from the screen's right edge and 5 down from its top; with a left edge
        // at 100 and a width of 176 it lands at x = 258.
        modeButton.setPosition(field_147003_i + field_146999_f - 18, field_147009_r + 5);
        field_146292_n.add(modeButton);
    }

    /** The server cycles the mode and syncs the stack back; the button follows on its own. */
    @Override
    protected void func_146284_a(GuiButton button)
    {
        if (button == modeButton)
        {
            // Only the hand is sent; the server looks up the handbag in that hand itself.
            HandbagNetwork.INSTANCE.sendToServer(new PacketCycleHandbagMode(hand));
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Drawn after everything else so the tooltip is not covered by the screen or its items.
        if (modeButton.func_146115_a())
        {
            HandbagMode mode = modeButton.getMode();
            List<String> lines = Arrays.asList(mode.getTranslatedName(),
                    TextFormatting.GRAY + mode.getTranslatedDescription());
            func_146283_a(lines, mouseX, mouseY);
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);

        ItemStack handbag = getHandbag();
        List<HandbagConfiguration> configurations = HandbagStorage.getConfigurations(handbag);
        int selected = HandbagStorage.getSelected(handbag);
        for (int slot = 0; slot < configurations.size(); slot++)
        {
            int x = field_147003_i + getCellX(slot);
            int y = field_147009_r + getCellY(slot);
            // The selected tint wins, so a selected configuration that is unavailable shows only
            // the selected tint.
            if (slot == selected)
            {
                func_73734_a(x, y, x + CELL_SIZE, y + CELL_SIZE, SELECTED_COLOR);
            }
            else if (!configurations.get(slot).isAvailable())
            {
                func_73734_a(x, y, x + CELL_SIZE, y + CELL_SIZE, UNAVAILABLE_COLOR);
            }
        }
    }

    /** Drawn relative to the screen's corner: the title, then each output and its material. */
    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        ItemStack handbag = getHandbag();
        field_146289_q.func_78276_b(handbag.func_82833_r(), GRID_X, 6, TITLE_COLOR);

        List<HandbagConfiguration> configurations = HandbagStorage.getConfigurations(handbag);
        RenderHelper.func_74520_c();
        for (int slot = 0; slot < configurations.size(); slot++)
        {
            field_146296_j.func_180450_b(HandbagOutputs.getResult(configurations.get(slot)),
                    getCellX(slot) + 1, getCellY(slot) + 1);
        }
        RenderHelper.func_74518_a();
        // Depth off so the text lands on top of the item icons just drawn.
        GlStateManager.func_179097_i();
        for (int slot = 0; slot < configurations.size(); slot++)
        {
            MaterialAmount amount = configurations.get(slot).getMaterialAmount();
            if (amount.isEmpty())
            {
                continue;
            }
            // Right-aligned in the cell's lower half, where item counts usually go.
            String text = amount.toString();
            // The text ends one pixel inside the cell's right edge: for slot 10 with text 12
            // pixels wide, the cell starts at x = 26, so the text starts at 26 + 18 - 1 - 12 = 31,
            // at y = 36 + 10 = 46.
            field_146289_q.func_175063_a(text, getCellX(slot) + CELL_SIZE - 1 - field_146289_q.func_78256_a(text),
                    getCellY(slot) + 10, 0xFFFFFF);
        }
        // Depth is switched back on so later drawing is not affected by the change above.
        GlStateManager.func_179126_j();
    }

    private static int getCellX(int slot)
    {
        // Row-major layout: slot 10 is in column 10 % 9 = 1, so x = 8 + 1 * 18 = 26.
        return GRID_X + slot % COLUMNS * CELL_SIZE;
    }

    private static int getCellY(int slot)
    {
        // Slot 10 is in row 10 / 9 = 1, so y = 18 + 1 * 18 = 36; slots 0 to 8 fill the first row.
        return GRID_Y + slot / COLUMNS * CELL_SIZE;
    }
}
