/*
 * A hash-map key wrapping an ItemStack: equality is HandbagStorage.sameMaterial, and the hash is
 * fixed from item, metadata and tag at construction. material wraps a func_77946_l result for
 * stored keys, the probe factories wrap the caller's stack directly for lookups, and output
 * normalizes handbag outputs the way matching does, so equal outputs share a key.
 */
package com.ralrora.storage;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public final class HandbagStackKey {
    private final ItemStack stack;
    private final int hash;

    private HandbagStackKey(ItemStack stack) {
        this.stack = stack;
        NBTTagCompound tag = stack.func_77978_p();
        // Because the hash is computed once, a probe key wrapping the caller's stack must not see
        // that stack change while it is in use.
        hash = 31 * (31 * stack.func_77973_b().hashCode() + stack.func_77960_j()) + (tag == null ? 0 : tag.hashCode());
    }

    public static HandbagStackKey material(ItemStack stack) {
        return new HandbagStackKey(stack.func_77946_l());
    }

    public static HandbagStackKey probeMaterial(ItemStack stack) {
        return new HandbagStackKey(stack);
    }

    public static HandbagStackKey probeOutput(ItemStack stack) {
        ResourceLocation id = stack.func_77973_b().getRegistryName();
        NBTTagCompound tag = stack.func_77978_p();
        if (id != null && id.func_110624_b().equals("blockcraftery")) {
            // Blockcraftery stacks without a tile tag are wrapped as they are; with one, they are
            // normalized by output.
            return stack.func_179543_a("BlockEntityTag") == null ? new HandbagStackKey(stack) : output(stack);
        }

        // Other stacks are wrapped as they are when untagged, or when the tag is non-empty, has no
        // BlockEntityTag, and is not an architecturecraft tag with Disconnected. Empty tags and
        // the remaining cases go through output.
        if (tag == null || (!tag.func_82582_d() && !tag.func_74764_b("BlockEntityTag")
                && (id == null || !id.func_110624_b().equals("architecturecraft")
                        || !tag.func_74764_b("Disconnected")))) return new HandbagStackKey(stack);
        return output(stack);
    }

    public static HandbagStackKey output(ItemStack stack) {
        ResourceLocation id = stack.func_77973_b().getRegistryName();
        if (id != null && id.func_110624_b().equals("blockcraftery")) {
            // The tag is replaced by the resolved material serialized at count 1, so blockcraftery
            // outputs sharing a material get equal keys.
            ItemStack material = stack.func_77946_l();
            NBTTagCompound tile = material.func_179543_a("BlockEntityTag");
            if (tile != null) {
                ItemStack block = HandbagOutputs.getBlockcrafteryMaterial(tile);
                if (!block.func_190926_b()) block.func_190920_e(1);
                material.func_77982_d(block.func_77955_b(new NBTTagCompound()));
            }
            return new HandbagStackKey(material);
        }

        // All other outputs are keyed by their withoutTile form.
        return new HandbagStackKey(HandbagOutputs.withoutTile(stack));
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HandbagStackKey)) return false;
        return HandbagStorage.sameMaterial(stack, ((HandbagStackKey) obj).stack);
    }
}
