// Stand-in for ArchitectureCraft's ShapeKind.
package com.elytradev.architecture.common.shape;
import com.elytradev.architecture.common.*;
import net.minecraft.block.*;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
public class ShapeKind {
    public static final ShapeKind Shape = new ShapeKind(false);
    public static final ShapeKind Cladding = new ShapeKind(true);
    private final boolean cladding;
    private ShapeKind(boolean cladding) { this.cladding = cladding; }
    public boolean isCladding() { return cladding; }
    public ItemStack newStack(EnumShape shape, Block materialBlock, int materialMeta, int stackSize) {
        ItemStack stack = new ItemStack(cladding ? ArchitectureCraft.claddingItem : ArchitectureCraft.shapeItem, stackSize);
        NBTTagCompound tag = new NBTTagCompound(); if (!cladding) tag.func_74768_a("Shape", shape.id);
        tag.func_74778_a("BaseName", String.valueOf(materialBlock.getRegistryName())); tag.func_74768_a("BaseData", materialMeta);
        stack.func_77982_d(tag);
        return stack;
    }
}
