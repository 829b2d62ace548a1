// Stand-in for Minecraft 1.12.2's VertexFormat: elements and their byte offsets.
package net.minecraft.client.renderer.vertex;

import java.util.*;

/**
 * Unlike Minecraft, a second position element is added rather than skipped with a warning, and
 * equals is not overridden.
 */
public class VertexFormat {
    private final List<VertexFormatElement> elements = new ArrayList<>();
    private final List<Integer> offsets = new ArrayList<>();
    private int size;
    public VertexFormat func_181721_a(VertexFormatElement element) { // addElement
        elements.add(element); offsets.add(size); size += element.func_177368_f();
        return this;
    }
    public int func_177338_f() { return size; } // getNextOffset: bytes per vertex
    public int func_181720_d(int index) { return offsets.get(index); } // getOffset
    public int func_177340_e() { return offsetOf(VertexFormatElement.EnumUsage.COLOR, 0); } // getColorOffset
    public int offsetOf(VertexFormatElement.EnumUsage usage, int index) {
        for (int i = 0; i < elements.size(); i++) if (elements.get(i).func_177375_c() == usage && elements.get(i).func_177369_e() == index) return offsets.get(i);
        return -1;
    }
    @Override public String toString() { return "format: " + elements; }
}
