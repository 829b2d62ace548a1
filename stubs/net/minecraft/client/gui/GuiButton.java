// Stand-in for Minecraft 1.12.2's GuiButton: a labelled rectangle its screen clicks.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_146120_f; // width
    public int field_146121_g; // height
    public int field_146128_h; // x
    public int field_146129_i; // y
    public String field_146126_j; // displayString
    public boolean field_146124_l = true; // enabled
    public boolean field_146125_m = true; // visible
    protected boolean field_146123_n; // hovered
    /**
     * The id argument is dropped; the real button keeps it in its public id field.
     */
    public GuiButton(int id, int x, int y, int width, int height, String text) {
        field_146128_h = x; field_146129_i = y; field_146120_f = width; field_146121_g = height; field_146126_j = text;
    }
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) { // drawButton
        if (field_146125_m) {
            field_146123_n = isInside(mouseX, mouseY);
            func_146119_b(mc, mouseX, mouseY);
            // Only the label is drawn, with no texture or hover colour.
            func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, field_146124_l ? 14737632 : 10526880);
        }
    }
    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) { } // mouseDragged
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) { return field_146124_l && field_146125_m && isInside(mouseX, mouseY); } // mousePressed
    public boolean func_146115_a() { return field_146123_n; } // isMouseOver
    private boolean isInside(int mouseX, int mouseY) { return mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g; }
}
