/*
 * Client-to-server request to pick the block the player is looking at into the main-hand handbag.
 * The client sends the block position as a packed long and the hit point as three doubles. The
 * server does not trust these values: it traces its own ray from the player's eyes and acts only
 * if that ray hits the same block. Then it asks HandbagBlockPicker for a configuration and selects
 * a matching stored entry if one exists, or adds the configuration if there is room. Each outcome
 * that changes the handbag goes through selectConfiguration, which stores the index and syncs the
 * stack.
 */
package com.ralrora.network;

import com.ralrora.integration.HandbagBlockPicker;
import com.ralrora.integration.HandbagIntegration;
import com.ralrora.storage.HandbagConfiguration;
import com.ralrora.storage.HandbagOutputs;
import com.ralrora.storage.HandbagStorage;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketPickHandbagConfiguration implements IMessage
{
    private BlockPos position;
    private Vec3d hit;

    public PacketPickHandbagConfiguration()
    {
        // These origin defaults stand only until fromBytes overwrites them.
        this.position = BlockPos.field_177992_a;
        this.hit = Vec3d.field_186680_a;
    }

    public PacketPickHandbagConfiguration(RayTraceResult target)
    {
        this.position = target.func_178782_a();
        this.hit = target.field_72307_f;
    }

    @Override
    public void fromBytes(ByteBuf buffer)
    {
        // The field order must match toBytes: one long for the position, then x, y and z of the
        // hit.
        this.position = BlockPos.func_177969_a(buffer.readLong());
        this.hit = new Vec3d(buffer.readDouble(), buffer.readDouble(), buffer.readDouble());
    }

    @Override
    public void toBytes(ByteBuf buffer)
    {
        buffer.writeLong(this.position.func_177986_g());
        buffer.writeDouble(this.hit.field_72450_a);
        buffer.writeDouble(this.hit.field_72448_b);
        buffer.writeDouble(this.hit.field_72449_c);
    }

    public static class Handler implements IMessageHandler<PacketPickHandbagConfiguration, IMessage>
    {
        @Override
        public IMessage onMessage(final PacketPickHandbagConfiguration message, MessageContext context)
        {
            final EntityPlayerMP player = context.getServerHandler().field_147369_b;
            player.func_71121_q().func_152344_a(() -> pickConfiguration(message, player));
            return null;
        }

        private static void pickConfiguration(PacketPickHandbagConfiguration message, EntityPlayerMP player)
        {
            // Picking works only with a handbag in the main hand; the sync in selectConfiguration
            // also uses the main hand.
            ItemStack stack = HandbagPacketHelper.getHeldHandbag(player, EnumHand.MAIN_HAND);
            World world = player.func_71121_q();
            // These cases end silently, with no message to the player.
            if (stack == null || player.func_175149_v() || !world.func_175667_e(message.position))
            {
                return;
            }

            // Re-trace from the player's eyes towards the reported hit to validate the target block
            double reach = player.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e();
            Vec3d start = player.func_174824_e(1.0F);
            Vec3d direction = message.hit.func_178788_d(start);
            double distance = direction.func_189985_c();
            // A hit at the exact eye position gives a distance of 0, and NaN or infinite client
            // values give a non-finite distance. Neither yields a usable direction, so the request
            // is dropped.
            if (!Double.isFinite(distance) || distance <= 0.0)
            {
                return;
            }
            // The ray runs the player's full reach along the reported direction, not just to the
            // reported point. For example, a hit 2 blocks away with reach 5 traces 5 blocks, and
            // the server takes the first block the ray meets.
            Vec3d end = start.func_178787_e(direction.func_72432_b().func_186678_a(reach));
            RayTraceResult target = world.func_147447_a(start, end, false, false, true);
            // The request proceeds only if the server's own trace ends on a block at exactly the
            // reported position.
            if (target == null || target.field_72313_a != RayTraceResult.Type.BLOCK || !message.position.equals(target.func_178782_a()))
            {
                return;
            }

            HandbagConfiguration picked = HandbagBlockPicker.getConfiguration(world, target, player);
            // Unlike the earlier checks, this failure is reported to the player as an error.
            if (picked == null || !picked.isAvailable())
            {
                HandbagMessages.error(player, "message.ralrora.invalid_pick");
                return;
            }

            List<HandbagConfiguration> configurations = HandbagStorage.getConfigurations(stack);
            ItemStack output = HandbagOutputs.getResult(picked);
            for (int index = 0; index < configurations.size(); index++)
            {
                HandbagConfiguration current = configurations.get(index);
                // A stored entry counts as a duplicate if it is available and matches the picked
                // output. For ARCHITECTURECRAFT picks, the stored result must also pass
                // ItemStack.func_77970_a against the output. The first such entry wins: with
                // stored [A, B] and B matching, index 1 is selected and nothing is added.
                if (current.isAvailable() && HandbagOutputs.matches(current, output) && (picked.getIntegration() != HandbagIntegration.ARCHITECTURECRAFT || ItemStack.func_77970_a(current.getResult(), output)))
                {
                    selectConfiguration(player, stack, index);
                    HandbagMessages.success(player, "message.ralrora.picked");
                    return;
                }
            }
            // The cap is checked after the duplicate search, so a full handbag can still
            // reselect an entry it already holds.
            if (configurations.size() >= HandbagStorage.MAX_CONFIGURATIONS)
            {
                HandbagMessages.error(player, "message.ralrora.full");
                return;
            }
            if (!HandbagStorage.addConfiguration(stack, picked))
            {
                // If addConfiguration refuses, the method returns with no message to the player.
                return;
            }
            // The new entry is selected at index configurations.size(), and only then does the
            // player get the added message.
            selectConfiguration(player, stack, configurations.size());
            HandbagMessages.success(player, "message.ralrora.added");
        }

        private static void selectConfiguration(EntityPlayerMP player, ItemStack stack, int index)
        {
            // The selected index is written to the stack before the main-hand sync, so the client
            // receives the new selection.
            HandbagStorage.setSelected(stack, index);
            player.field_71071_by.func_70296_d();
            HandbagPacketHelper.sync(player, EnumHand.MAIN_HAND);
        }
    }
}
