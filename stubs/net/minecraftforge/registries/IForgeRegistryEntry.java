// Stand-in for Forge 1.12.2's IForgeRegistryEntry: an object with a registry name (blocks, items, recipes),
// and Impl, the base class that keeps the name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    @SuppressWarnings("unchecked")
    class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @Override
        public final T setRegistryName(ResourceLocation name) {
            if (registryName != null) {
                throw new IllegalStateException("Registry name already set to " + registryName + ", not " + name);
            }
            registryName = name;
            return (T) this;
        }

        /** "modid:path"; a name without a domain gets "minecraft". */
        public final T setRegistryName(String name) {
            int colon = name.indexOf(':');
            return colon < 0 ? setRegistryName("minecraft", name) : setRegistryName(name.substring(0, colon), name.substring(colon + 1));
        }

        public final T setRegistryName(String modid, String name) {
            return setRegistryName(new ResourceLocation(modid, name));
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
