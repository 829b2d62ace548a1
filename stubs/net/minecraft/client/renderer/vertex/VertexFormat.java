// Stand-in for Minecraft 1.12.2's VertexFormat: an ordered list of elements and the byte offset of each.
package net.minecraft.client.renderer.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexFormat {
    private final List<VertexFormatElement> elements = new ArrayList<VertexFormatElement>();
    private final List<Integer> offsets = new ArrayList<Integer>();
    private int size;

    public VertexFormat func_181721_a(VertexFormatElement element) { // addElement
        elements.add(element);
        offsets.add(size);
        size += element.func_177368_f();
        return this;
    }

    public int func_177338_f() { // getNextOffset: bytes per vertex
        return size;
    }

    public int func_181720_d(int index) { // getOffset
        return offsets.get(index);
    }

    public int func_177340_e() { // getColorOffset
        return offsetOf(VertexFormatElement.EnumUsage.COLOR, 0);
    }

    /** Byte offset of the element with that usage and index, or -1 when the format has none. */
    public int offsetOf(VertexFormatElement.EnumUsage usage, int index) {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).func_177375_c() == usage && elements.get(i).func_177369_e() == index) {
                return offsets.get(i);
            }
        }
        return -1;
    }

    @Override
    public String toString() {
        return "format: " + elements;
    }
}
