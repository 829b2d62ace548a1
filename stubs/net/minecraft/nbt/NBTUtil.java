// Stand-in for Minecraft 1.12.2's NBTUtil.
package net.minecraft.nbt;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

public final class NBTUtil {
    public static IBlockState func_190008_d(NBTTagCompound tag) {
        Block block = tag.func_150297_b("Name", 8) ? Block.func_149684_b(tag.func_74779_i("Name")) : null;
        if (block == null) return Blocks.field_150350_a.func_176223_P();
        IBlockState state = block.func_176223_P();
        NBTTagCompound properties = tag.func_74775_l("Properties");
        for (String key : properties.func_150296_c()) {
            IProperty<?> property = block.func_176194_O().func_185920_a(key);
            if (property != null) state = withValue(state, property, properties.func_74779_i(key));
        }
        return state;
    }

    private static <T extends Comparable<T>> IBlockState withValue(IBlockState state, IProperty<T> property, String name) {
        for (T value : property.func_177700_c()) if (property.func_177702_a(value).equals(name)) return state.func_177226_a(property, value);
        // A name that matches none of the property's values leaves the state unchanged without a
        // word, where Minecraft's NBTUtil logs a warning.
        return state;
    }

    public static NBTTagCompound func_190009_a(NBTTagCompound tag, IBlockState state) {
        tag.func_74778_a("Name", String.valueOf(state.func_177230_c().getRegistryName()));
        if (!state.func_177227_a().isEmpty()) {
            NBTTagCompound properties = new NBTTagCompound();
            for (IProperty<?> property : state.func_177227_a()) properties.func_74778_a(property.func_177701_a(), valueName(state, property));
            tag.func_74782_a("Properties", properties);
        }
        return tag;
    }

    private static <T extends Comparable<T>> String valueName(IBlockState state, IProperty<T> property) { return property.func_177702_a(state.func_177229_b(property)); }
}
