// Stand-in for Forge 1.12.2's ByteBufUtils: NBT compounds in a ByteBuf (0 byte for null, else the tag in
// NBT's binary form through CompressedStreamTools).
package net.minecraftforge.fml.common.network;

import java.io.DataInputStream;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        if (tag == null) {
            to.writeByte(0);
            return;
        }
        try {
            CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(to)); // write
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        int start = from.readerIndex();
        if (from.readByte() == 0) {
            return null;
        }
        from.readerIndex(start);
        try {
            // Forge reads through an NBT size tracker that caps the tag's size; this stub reads
            // with no such limit.
            return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteBufInputStream(from))); // read
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
