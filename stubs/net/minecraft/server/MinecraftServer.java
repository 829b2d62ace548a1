// Stand-in for Minecraft 1.12.2's MinecraftServer: its task queue (run on the next server tick).
package net.minecraft.server;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class MinecraftServer {
    public void func_152344_a(Runnable task) { FMLCommonHandler.instance().schedule(Side.SERVER, task); } // addScheduledTask
}
