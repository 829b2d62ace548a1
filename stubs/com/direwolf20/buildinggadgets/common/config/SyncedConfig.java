// Stand-in for Building Gadgets' SyncedConfig: the server-synced settings the gadgets read.
package com.direwolf20.buildinggadgets.common.config;

import java.util.*;
import net.minecraft.block.*;

public class SyncedConfig { public static final Set<Block> blockBlacklist = new HashSet<Block>(); public static double rayTraceRange = 20; }
