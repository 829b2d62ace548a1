// Stand-in for Building Gadgets' UniqueItem.
package com.direwolf20.buildinggadgets.common.tools;
import net.minecraft.item.*;
public class UniqueItem { public final Item item; public final int meta; public UniqueItem(Item item, int meta) { this.item = item; this.meta = meta; } }
