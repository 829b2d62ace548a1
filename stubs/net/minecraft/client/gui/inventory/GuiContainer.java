// Stand-in for Minecraft 1.12.2's GuiContainer: a screen over a Container; draws and clicks its slots.
package net.minecraft.client.gui.inventory;

import java.io.IOException;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.*;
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
        super.func_73863_a(mouseX, mouseY, partialTicks);
        for (Slot slot : field_147002_h.field_75151_b) {
            if (!slot.func_111238_b() || !slot.func_75216_d()) continue;
            int x = field_147003_i + slot.field_75223_e, y = field_147009_r + slot.field_75221_f;
            field_146296_j.func_180450_b(slot.func_75211_c(), x, y);
            field_146296_j.func_180453_a(field_146289_q, slot.func_75211_c(), x, y, null);
        }
        func_146979_b(mouseX, mouseY);
    }
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY); // drawGuiContainerBackgroundLayer
    protected void func_146979_b(int mouseX, int mouseY) { } // drawGuiContainerForegroundLayer
    public int getGuiLeft() { return field_147003_i; }
    public int getGuiTop() { return field_147009_r; }
    private Slot getSlotAt(int x, int y) {
        for (Slot slot : field_147002_h.field_75151_b) {
            int dx = x - field_147003_i - slot.field_75223_e, dy = y - field_147009_r - slot.field_75221_f;
            if (slot.func_111238_b() && dx >= -1 && dx < 17 && dy >= -1 && dy < 17) return slot;
        }
        return null;
    }
    @Override protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException { // mouseClicked
        super.func_73864_a(mouseX, mouseY, mouseButton);
        Slot slot = getSlotAt(mouseX, mouseY);
        if (slot != null && (mouseButton == 0 || mouseButton == 1)) {
            boolean shift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
            field_146297_k.field_71442_b.func_187098_a(field_147002_h.field_75152_c, slot.field_75222_d, mouseButton, shift ? ClickType.QUICK_MOVE : ClickType.PICKUP, field_146297_k.field_71439_g);
        }
    }
    @Override protected void func_73869_a(char typedChar, int keyCode) throws IOException { if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.field_71439_g.func_71053_j(); } // keyTyped
    @Override public void func_146281_b() { if (field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g); } // onGuiClosed
}
