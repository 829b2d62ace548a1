// Stand-in for Minecraft 1.12.2's GuiContainer: a screen over a Container (the mod's has no slots to draw or click).
package net.minecraft.client.gui.inventory;

import java.io.IOException;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import org.lwjgl.input.Keyboard;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h; // inventorySlots
    protected int field_146999_f = 176; // xSize
    protected int field_147000_g = 166; // ySize
    protected int field_147003_i; // guiLeft
    protected int field_147009_r; // guiTop
    public GuiContainer(Container container) { field_147002_h = container; }
    @Override public void func_73866_w_() { // initGui
        super.func_73866_w_();
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }
    @Override public void func_73863_a(int mouseX, int mouseY, float partialTicks) { // drawScreen
        func_146976_a(partialTicks, mouseX, mouseY);
        // No slots or tooltips are drawn between the layers, unlike the real screen.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_146979_b(mouseX, mouseY);
    }
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY); // drawGuiContainerBackgroundLayer
    protected void func_146979_b(int mouseX, int mouseY) { } // drawGuiContainerForegroundLayer
    public int getGuiLeft() { return field_147003_i; }
    public int getGuiTop() { return field_147009_r; }
    /**
     * Only Escape closes here; the real screen also closes on the inventory key and handles hotbar
     * keys.
     */
    @Override protected void func_73869_a(char typedChar, int keyCode) throws IOException { if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.field_71439_g.func_71053_j(); } // keyTyped
}
