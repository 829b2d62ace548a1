// Stand-in for Minecraft 1.12.2's GuiScreen: buttons, drawing (text only), and the mouse/key dispatch the game's
// input loop does; the host clicks and types through click/type.
package net.minecraft.client.gui;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k; // mc
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>(); // buttonList
    public int field_146294_l; // width
    public int field_146295_m; // height
    protected FontRenderer field_146289_q; // fontRenderer
    protected RenderItem field_146296_j; // itemRender
    private GuiButton selectedButton;

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) { // drawScreen
        for (GuiButton button : new ArrayList<GuiButton>(field_146292_n)) {
            button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
        }
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException { // keyTyped
        if (keyCode == Keyboard.KEY_ESCAPE) {
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException { // mouseClicked
        if (mouseButton == 0) {
            for (GuiButton button : new ArrayList<GuiButton>(field_146292_n)) {
                if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                    selectedButton = button;
                    func_146284_a(button);
                }
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) { // mouseReleased
        if (selectedButton != null && state == 0) {
            selectedButton.func_146118_a(mouseX, mouseY);
            selectedButton = null;
        }
    }

    protected void func_146284_a(GuiButton button) throws IOException { // actionPerformed
    }

    public void func_146280_a(Minecraft mc, int width, int height) { // setWorldAndResolution
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146296_j = mc.func_175599_af();
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() { // initGui
    }

    public void func_146281_b() { // onGuiClosed
    }

    public boolean func_73868_f() { // doesGuiPauseGame
        return true;
    }

    public void func_146276_q_() { // drawDefaultBackground
    }

    public void func_146283_a(List<String> lines, int x, int y) { // drawHoveringText
        for (String line : lines) {
            field_146289_q.func_175063_a(line, x + 12, y - 12, -1);
        }
    }

    protected void func_146285_a(ItemStack stack, int x, int y) { // renderToolTip
        func_146283_a(Collections.singletonList(stack.func_82833_r()), x, y);
    }

    /** Host-only: a mouse press and release at x, y, as the game's input loop dispatches them. */
    public void click(int x, int y, int button) {
        try {
            func_73864_a(x, y, button);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        func_146286_b(x, y, button);
    }

    /** Host-only: a typed key. */
    public void type(char character, int keyCode) {
        try {
            func_73869_a(character, keyCode);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
