/*
 * Caches the FutureMC configuration options for each material stack, keeping one map for the
 * server side and one for the client side, picked by FMLCommonHandler's effective side on every
 * call. On the server, a missing entry is built through FutureMcIntegration and queued in PENDING,
 * which takeUpdates drains into NBT. On the client, a missing entry is recorded as a request,
 * takeRequests drains the requests, the server answers them with resolveRequests, and
 * applySnapshot stores the answers. Snapshots, updates and request replies all share the
 * "Materials" NBT layout that writeEntries produces. Each side's version counter rises on every
 * apply or clear, so callers can detect that cached options changed.
 */
package com.ralrora.integration;

import com.ralrora.storage.HandbagStackKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Optional;

public final class FutureMcRecipeCache
{
    private static final Map<HandbagStackKey, Entry> SERVER = new LinkedHashMap<HandbagStackKey, Entry>();
    private static final Map<HandbagStackKey, Entry> CLIENT = new LinkedHashMap<HandbagStackKey, Entry>();
    private static final List<Entry> PENDING = new ArrayList<Entry>();
    /**
     * Requests still waiting to be sent, in insertion order; takeRequests empties this map but
     * leaves REQUESTED alone.
     */
    private static final Map<HandbagStackKey, ItemStack> REQUESTS = new LinkedHashMap<HandbagStackKey, ItemStack>();
    /**
     * Materials already asked for. Entries stay until applySnapshot answers them or clearClient
     * runs, so each material is requested only once.
     */
    private static final Set<HandbagStackKey> REQUESTED = new HashSet<HandbagStackKey>();
    private static int serverVersion;
    private static int clientVersion;

    private FutureMcRecipeCache()
    {
    }

    public static List<HandbagConfigurationOption> getOptions(ItemStack material)
    {
        // An unknown material yields an immutable empty list, never null. On the client this stays
        // empty until the server reply has been applied.
        Entry entry = getEntry(material);
        return entry == null ? Collections.<HandbagConfigurationOption>emptyList() : entry.options;
    }

    @Nullable
    private static Entry getEntry(ItemStack material)
    {
        boolean server = FMLCommonHandler.instance().getEffectiveSide().isServer();
        Map<HandbagStackKey, Entry> entries = server ? SERVER : CLIENT;
        Entry entry = entries.get(HandbagStackKey.probeMaterial(material));
        // The isModLoaded guard keeps loadOptions from being called, since Forge strips that
        // method when futuremc is absent. Without FutureMC nothing is cached and null comes back.
        if (entry == null && server && HandbagIntegration.FUTUREMC.isModLoaded())
        {
            entry = new Entry(material, loadOptions(material));
            entries.put(HandbagStackKey.material(material), entry);
            // New server entries are queued so the next takeUpdates sends them to clients.
            PENDING.add(entry);
        }
        else if (entry == null && !server && !material.func_190926_b()
            && !REQUESTED.contains(HandbagStackKey.probeMaterial(material)))
        {
            HandbagStackKey key = HandbagStackKey.material(material);
            REQUESTED.add(key);
            // A copy is stored so that later changes to the caller's stack cannot alter the
            // request.
            REQUESTS.put(key, material.func_77946_l());
        }
        return entry;
    }

    public static int getOutputCount(ItemStack material, ItemStack result)
    {
        Entry entry = getEntry(material);
        if (entry == null)
        {
            // -1 means there is no entry yet, which differs from 0, meaning the entry exists but
            // the result is not one of its options; for example an entry with a single option of
            // count 4 gives 4 for that result and 0 for any other.
            return -1;
        }
        return entry.outputCounts.getOrDefault(HandbagStackKey.probeMaterial(result), 0);
    }

    public static int getVersion()
    {
        return FMLCommonHandler.instance().getEffectiveSide().isServer() ? serverVersion : clientVersion;
    }

    public static boolean hasUpdates()
    {
        return !PENDING.isEmpty();
    }

    public static boolean hasRequests()
    {
        return !REQUESTS.isEmpty();
    }

    public static NBTTagCompound takeRequests()
    {
        NBTTagList materials = new NBTTagList();
        for (ItemStack material : REQUESTS.values())
        {
            materials.func_74742_a(material.func_77955_b(new NBTTagCompound()));
        }
        // Only the pending requests are cleared. REQUESTED still holds their keys, so the same
        // materials are not queued again.
        REQUESTS.clear();
        NBTTagCompound data = new NBTTagCompound();
        data.func_74782_a("Materials", materials);
        return data;
    }

    public static NBTTagCompound resolveRequests(NBTTagCompound data)
    {
        List<Entry> resolved = new ArrayList<Entry>();
        NBTTagList materials = data.func_150295_c("Materials", Constants.NBT.TAG_COMPOUND);
        for (int index = 0; index < materials.func_74745_c(); index++)
        {
            ItemStack material = new ItemStack(materials.func_150305_b(index));
            // Stacks that are not configuration materials are dropped from the reply. When this
            // runs on the server side, a material that is not cached yet is loaded here and also
            // queued in PENDING.
            if (HandbagConfigurationProvider.isConfigurationMaterial(material))
            {
                Entry entry = getEntry(material);
                if (entry != null)
                {
                    resolved.add(entry);
                }
            }
        }
        return writeEntries(resolved);
    }

    public static NBTTagCompound getSnapshot()
    {
        // Writes out every server entry, not just the pending ones.
        return writeEntries(new ArrayList<Entry>(SERVER.values()));
    }

    public static NBTTagCompound takeUpdates()
    {
        NBTTagCompound data = writeEntries(PENDING);
        // Cleared only after serializing, so the entries written are exactly the ones removed.
        PENDING.clear();
        return data;
    }

    public static void applySnapshot(NBTTagCompound data)
    {
        NBTTagList entries = data.func_150295_c("Materials", Constants.NBT.TAG_COMPOUND);
        for (int index = 0; index < entries.func_74745_c(); index++)
        {
            NBTTagCompound serialized = entries.func_150305_b(index);
            ItemStack material = new ItemStack(serialized.func_74775_l("Material"));
            // A material that reads back as empty is skipped, so it never gets a client entry.
            if (material.func_190926_b())
            {
                continue;
            }

            List<HandbagConfigurationOption> options = new ArrayList<HandbagConfigurationOption>();
            NBTTagList results = serialized.func_150295_c("Results", Constants.NBT.TAG_COMPOUND);
            for (int resultIndex = 0; resultIndex < results.func_74745_c(); resultIndex++)
            {
                NBTTagCompound result = results.func_150305_b(resultIndex);
                ItemStack stack = new ItemStack(result.func_74775_l("Stack"));
                int outputCount = result.func_74762_e("OutputCount");
                // Results that are empty or have a count of 0 or below are dropped. A material
                // left with no valid results is still stored with an empty list, which stops
                // further requests for it.
                if (!stack.func_190926_b() && outputCount > 0)
                {
                    options.add(new HandbagConfigurationOption(stack, HandbagIntegration.FUTUREMC, outputCount));
                }
            }
            // An entry already present for this material is replaced rather than merged.
            CLIENT.put(HandbagStackKey.material(material), new Entry(material, options));
            // Clearing both request markers allows the material to be requested again after a
            // later clearClient.
            REQUESTS.remove(HandbagStackKey.probeMaterial(material));
            REQUESTED.remove(HandbagStackKey.probeMaterial(material));
        }
        clientVersion++;
    }

    public static void clearServer()
    {
        SERVER.clear();
        PENDING.clear();
        // The version is bumped even when the maps were already empty.
        serverVersion++;
    }

    public static void clearClient()
    {
        CLIENT.clear();
        REQUESTS.clear();
        REQUESTED.clear();
        clientVersion++;
    }

    @Optional.Method(modid = "futuremc")
    private static List<HandbagConfigurationOption> loadOptions(ItemStack material)
    {
        return FutureMcIntegration.getOptions(material);
    }

    private static NBTTagCompound writeEntries(List<Entry> entries)
    {
        // Each element holds "Material" and a "Results" list of {"Stack", "OutputCount"}
        // compounds, which is the layout applySnapshot reads back.
        NBTTagList materials = new NBTTagList();
        for (Entry entry : entries)
        {
            NBTTagCompound serialized = new NBTTagCompound();
            serialized.func_74782_a("Material", entry.material.func_77955_b(new NBTTagCompound()));
            NBTTagList results = new NBTTagList();
            for (HandbagConfigurationOption option : entry.options)
            {
                NBTTagCompound result = new NBTTagCompound();
                result.func_74782_a("Stack", option.getResult().func_77955_b(new NBTTagCompound()));
                result.func_74768_a("OutputCount", option.getOutputCount());
                results.func_74742_a(result);
            }
            serialized.func_74782_a("Results", results);
            materials.func_74742_a(serialized);
        }
        NBTTagCompound data = new NBTTagCompound();
        data.func_74782_a("Materials", materials);
        return data;
    }

    /**
     * Built once per material, and its option list can no longer be changed afterwards.
     */
    private static final class Entry
    {
        private final ItemStack material;
        private final List<HandbagConfigurationOption> options;
        /**
         * Maps each result key to its output count, and getOutputCount reads from it. If two
         * options share a result, the one that comes later wins.
         */
        private final Map<HandbagStackKey, Integer> outputCounts = new HashMap<HandbagStackKey, Integer>();

        private Entry(ItemStack material, List<HandbagConfigurationOption> options)
        {
            this.material = material.func_77946_l();
            // Stored with a count of 1, so the serialized material does not carry the caller's
            // stack size.
            this.material.func_190920_e(1);
            this.options = Collections.unmodifiableList(new ArrayList<HandbagConfigurationOption>(options));
            for (HandbagConfigurationOption option : options)
            {
                outputCounts.put(HandbagStackKey.material(option.getResult()), option.getOutputCount());
            }
        }
    }
}
