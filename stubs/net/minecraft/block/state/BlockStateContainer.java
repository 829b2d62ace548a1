// Stand-in for Minecraft 1.12.2's BlockStateContainer.
package net.minecraft.block.state;

import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
    private final Map<String, IProperty<?>> properties = new TreeMap<>();
    private final Map<Map<IProperty<?>, Comparable<?>>, IBlockState> states = new LinkedHashMap<>();

    /**
     * Vanilla rejects property names and value names that are not lowercase letters, digits or
     * underscores; this stub checks neither.
     */
    public BlockStateContainer(Block block, IProperty<?>... props) {
        for (IProperty<?> p : props) properties.put(p.func_177701_a(), p);
        add(block, new LinkedHashMap<>(), new ArrayList<>(properties.values()));
    }

    // One state per combination of the remaining properties' values, the first property varying slowest.
    private void add(Block block, Map<IProperty<?>, Comparable<?>> values, List<IProperty<?>> rest) {
        if (rest.isEmpty()) { states.put(values, new StateImplementation(block, Collections.unmodifiableMap(values))); return; }
        for (Comparable<?> value : rest.get(0).func_177700_c()) {
            Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(values);
            m.put(rest.get(0), value);
            add(block, m, rest.subList(1, rest.size()));
        }
    }

    public IBlockState func_177621_b() { return states.values().iterator().next(); } // getBaseState
    public IProperty<?> func_185920_a(String name) { return properties.get(name); } // getProperty

    public class StateImplementation implements IBlockState {
        private final Block block;
        private final Map<IProperty<?>, Comparable<?>> values;

        protected StateImplementation(Block block, Map<IProperty<?>, Comparable<?>> values) { this.block = block; this.values = values; }
        @Override public Collection<IProperty<?>> func_177227_a() { return values.keySet(); }

        @Override public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " of " + this);
            return property.func_177699_b().cast(values.get(property));
        }

        @Override public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Map<IProperty<?>, Comparable<?>> key = new LinkedHashMap<>(values);
            key.put(property, value);
            IBlockState state = states.get(key);
            if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
            return state;
        }

        @Override public Map<IProperty<?>, Comparable<?>> func_177228_b() { return values; }
        @Override public Block func_177230_c() { return block; }

        @Override public String toString() {
            StringBuilder text = new StringBuilder(String.valueOf(block.getRegistryName()));
            for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
                text.append(text.indexOf("[") < 0 ? '[' : ',').append(e.getKey().func_177701_a()).append('=').append(name(e.getKey(), e.getValue()));
            }
            return text.append(values.isEmpty() ? "" : "]").toString();
        }

        @SuppressWarnings("unchecked")
        private <T extends Comparable<T>> String name(IProperty<T> property, Comparable<?> value) { return property.func_177702_a((T) value); }
    }
}
