// Stand-in for Building Gadgets' WorldSave: the copy-paste schematics a world keeps, by gadget UUID.
package com.direwolf20.buildinggadgets.common.tools;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;

public class WorldSave {
    private static final Map<World, WorldSave> SAVES = new WeakHashMap<World, WorldSave>();
    private final Map<String, NBTTagCompound> tagMap = new HashMap<String, NBTTagCompound>();
    public static WorldSave getWorldSave(World world) {
        WorldSave save = SAVES.get(world);
        if (save == null) { save = new WorldSave(); SAVES.put(world, save); }
        return save;
    }
    public void addToMap(String uuid, NBTTagCompound tag) { tagMap.put(uuid, tag); }
    public NBTTagCompound getCompoundFromUUID(String uuid) { return tagMap.get(uuid); }
}
