// Stand-in for Building Gadgets' PasteToolBufferBuilder.
package com.direwolf20.buildinggadgets.common.tools;
import java.util.*;
import net.minecraft.block.state.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.vertex.*;
import net.minecraft.nbt.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraftforge.common.util.*;
import org.lwjgl.opengl.*;
public class PasteToolBufferBuilder {
    private static final Map<String, NBTTagCompound> tagMap = new HashMap<>();
    public static void addToMap(String uuid, NBTTagCompound tag) { tagMap.put(uuid, tag); }
    public static NBTTagCompound getTagFromUUID(String uuid) { return tagMap.get(uuid); }
    /**
     * Unlike Building Gadgets, which fills a buffer cached per UUID and draws it later, this stub
     * draws at once through the shared Tessellator.
     */
    public static void addMapToBuffer(String uuid) {
        NBTTagCompound tag = getTagFromUUID(uuid);
        if (tag == null) return;
        Minecraft minecraft = Minecraft.func_71410_x(); World world = minecraft.field_71441_e;
        BlockRendererDispatcher dispatcher = minecraft.func_175602_ab();
        NBTTagList mapIntState = tag.func_150295_c("mapIntState", Constants.NBT.TAG_COMPOUND);
        int[] positions = tag.func_74759_k("posIntArray"); int[] states = tag.func_74759_k("stateIntArray");
        Tessellator tessellator = Tessellator.func_178181_a(); BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176600_a); // begin
        for (int i = 0; i < positions.length; i++) {
            IBlockState state = NBTUtil.func_190008_d(mapIntState.func_150305_b(states[i]));
            BlockPos pos = GadgetUtils.relIntToPos(BlockPos.field_177992_a, positions[i]);
            dispatcher.func_175019_b().func_187497_c(world, dispatcher.func_184389_a(state), state, pos, buffer, false, 0L); // renderModelFlat
        }
        tessellator.func_78381_a(); // draw
    }
}
