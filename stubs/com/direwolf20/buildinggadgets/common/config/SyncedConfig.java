// Stand-in for Building Gadgets' SyncedConfig.
package com.direwolf20.buildinggadgets.common.config;
import java.util.*;
import net.minecraft.block.*;
public class SyncedConfig { public static final Set<Block> blockBlacklist = new HashSet<>(); public static double rayTraceRange = 20; }
