/*
 * Computes how much of an incoming stack the carried handbags can take, and leaves shrinking the
 * stack to the caller. For each handbag it reads that handbag's match cache and merges the
 * material matches and the result matches into a single ascending walk over configuration slots.
 * Each slot gets the remaining count through HandbagStorage.insertMaterial. The event handlers
 * call sync once after they change stacks.
 */
package com.ralrora.storage;

import com.ralrora.item.ItemHandbag;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public final class HandbagAbsorption {

    private HandbagAbsorption() {}

    public static int absorb(EntityPlayer player, List<ItemStack> handbags, ItemStack stack, boolean material) {
        // Returns 0 for no handbags, an empty stack or a stack that is itself a handbag, so a
        // handbag is never absorbed.
        if(handbags.isEmpty() || stack.func_190926_b() || stack.func_77973_b() instanceof ItemHandbag) return 0;
        // The material key is probed only in material mode; otherwise it stays null and the cache
        // is not asked about materials.
        HandbagStackKey materialKey = material ? HandbagStackKey.probeMaterial(stack) : null;
        HandbagStackKey resultKey = HandbagStackKey.probeOutput(stack);
        int absorbed = 0;
        for(ItemStack handbag : handbags) {
            HandbagMatchCache cache = HandbagMatchCache.get(handbag);
            if(cache == null) continue;
            List<Integer> materialMatches = material ? cache.getMaterials(materialKey) : Collections.emptyList();
            List<Integer> resultMatches = cache.getResults(resultKey);
            int materialIndex = 0;
            int resultIndex = 0;
            // Walk both match lists together in ascending configuration order
            while((materialIndex < materialMatches.size() || resultIndex < resultMatches.size()) && absorbed < stack.func_190916_E()) {
                // An exhausted list yields Integer.MAX_VALUE so the other list always wins the
                // min; the loop condition ensures at least one list is still live.
                int materialSlot = materialIndex < materialMatches.size() ? materialMatches.get(materialIndex) : Integer.MAX_VALUE;
                int resultSlot = resultIndex < resultMatches.size() ? resultMatches.get(resultIndex) : Integer.MAX_VALUE;
                int slot = Math.min(materialSlot, resultSlot);
                // A slot found in both lists advances both indices, so it is visited once; for
                // example, materials [1,4] and results [2,4] visit 1, 2 and 4.
                if(materialSlot == slot) materialIndex++;
                if(resultSlot == slot) resultIndex++;
                MaterialAmount amount = cache.getAmount(slot, materialKey, resultKey, material);
                // With free supply the whole stack counts as absorbed and nothing is inserted.
                if(amount != null && HandbagCreative.hasFreeSupply(player)) return stack.func_190916_E();
                absorbed += HandbagStorage.insertMaterial(handbag, slot, stack.func_190916_E() - absorbed, amount, false);
            }
            if(absorbed == stack.func_190916_E()) break;
        }
        return absorbed;
    }

    public static void sync(EntityPlayer player) {
        player.field_71071_by.func_70296_d();
        player.field_71069_bz.func_75142_b();
    }
}
