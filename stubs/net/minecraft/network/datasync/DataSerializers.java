// Stand-in for Minecraft 1.12.2's DataSerializers: the serializers of the watched value types used.
package net.minecraft.network.datasync;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class DataSerializers {
    public static final DataSerializer<NBTTagCompound> field_192734_n = new DataSerializer<NBTTagCompound>() { // COMPOUND_TAG
        @Override
        public DataParameter<NBTTagCompound> func_187161_a(int id) {
            return new DataParameter<NBTTagCompound>(id, this);
        }

        @Override
        public NBTTagCompound func_192717_a(NBTTagCompound value) {
            return value.func_74737_b();
        }
    };

}
