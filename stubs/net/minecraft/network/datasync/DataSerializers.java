// Stand-in for Minecraft 1.12.2's DataSerializers.
package net.minecraft.network.datasync;

import net.minecraft.nbt.NBTTagCompound;

public class DataSerializers {
    public static final DataSerializer<NBTTagCompound> field_192734_n = new DataSerializer<NBTTagCompound>() { // COMPOUND_TAG
        @Override public DataParameter<NBTTagCompound> func_187161_a(int id) { return new DataParameter<>(id, this); }
    };
}
