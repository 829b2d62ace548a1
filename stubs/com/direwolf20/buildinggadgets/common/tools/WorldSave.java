// Stand-in for Building Gadgets' WorldSave.
package com.direwolf20.buildinggadgets.common.tools;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
public class WorldSave {
    private static final Map<World, WorldSave> SAVES = new WeakHashMap<>();
    private final Map<String, NBTTagCompound> tagMap = new HashMap<>();
    /**
     * Memory only here; Building Gadgets persists it with the world.
     */
    public static WorldSave getWorldSave(World world) { return SAVES.computeIfAbsent(world, w -> new WorldSave()); }
    public void addToMap(String uuid, NBTTagCompound tag) { tagMap.put(uuid, tag); }
    public NBTTagCompound getCompoundFromUUID(String uuid) { return tagMap.get(uuid); }
}
