// Stand-in for Minecraft 1.12.2's GuiScreen: buttons, text and input dispatch (host: click/type).
package net.minecraft.client.gui;

import java.io.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import org.lwjgl.input.Keyboard;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k; // mc
    protected List<GuiButton> field_146292_n = new ArrayList<>(); // buttonList
    public int field_146294_l; // width
    public int field_146295_m; // height
    protected FontRenderer field_146289_q; // fontRenderer
    protected RenderItem field_146296_j; // itemRender
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) { for (GuiButton button : new ArrayList<>(field_146292_n)) button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks); } // drawScreen
    protected void func_73869_a(char typedChar, int keyCode) throws IOException { if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null); } // keyTyped
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException { // mouseClicked
        if (mouseButton != 0) return;
        // A press here only calls actionPerformed; the real screen also plays the click sound and
        // posts Forge's action events.
        for (GuiButton button : new ArrayList<>(field_146292_n)) if (button.func_146116_c(field_146297_k, mouseX, mouseY)) func_146284_a(button);
    }
    protected void func_146284_a(GuiButton button) throws IOException { } // actionPerformed
    public void func_146280_a(Minecraft mc, int width, int height) { // setWorldAndResolution
        field_146297_k = mc; field_146289_q = mc.field_71466_p; field_146296_j = mc.func_175599_af(); field_146294_l = width; field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }
    public void func_73866_w_() { } // initGui
    public void func_146281_b() { } // onGuiClosed
    public void func_146276_q_() { } // drawDefaultBackground
    /**
     * All lines land on one spot with no box; the real tooltip stacks them in a framed box.
     */
    public void func_146283_a(List<String> lines, int x, int y) { for (String line : lines) field_146289_q.func_175063_a(line, x + 12, y - 12, -1); } // drawHoveringText
    public void click(int x, int y, int button) { try { func_73864_a(x, y, button); } catch (IOException e) { throw new UncheckedIOException(e); } }
    public void type(char character, int keyCode) { try { func_73869_a(character, keyCode); } catch (IOException e) { throw new UncheckedIOException(e); } }
}
