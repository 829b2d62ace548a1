// Stand-in for Building Gadgets' SyncedConfig: the server-synced settings the gadgets read.
package com.direwolf20.buildinggadgets.common.config;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;

public class SyncedConfig {
    // Blocks no gadget may select.
    public static final Set<Block> blockBlacklist = new HashSet<Block>();
    // How far the gadgets look for a block.
    public static double rayTraceRange = 20;
}
