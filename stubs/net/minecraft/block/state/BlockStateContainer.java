// Stand-in for Minecraft 1.12.2's BlockStateContainer: every combination of a block's property values.
package net.minecraft.block.state;

import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
    private final Block block;
    private final Map<String, IProperty<?>> properties = new TreeMap<String, IProperty<?>>();
    private final List<IBlockState> validStates = new ArrayList<IBlockState>();
    private final Map<Map<IProperty<?>, Comparable<?>>, IBlockState> byValues = new HashMap<Map<IProperty<?>, Comparable<?>>, IBlockState>();

    public BlockStateContainer(Block block, IProperty<?>... props) {
        this.block = block;
        for (IProperty<?> p : props) properties.put(p.func_177701_a(), p);
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
        combos.add(new LinkedHashMap<IProperty<?>, Comparable<?>>());
        for (IProperty<?> p : properties.values()) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
            for (Map<IProperty<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : p.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<IProperty<?>, Comparable<?>>(combo);
                    m.put(p, value);
                    next.add(m);
                }
            }
            combos = next;
        }
        for (Map<IProperty<?>, Comparable<?>> combo : combos) {
            StateImplementation state = new StateImplementation(block, Collections.unmodifiableMap(combo));
            validStates.add(state);
            byValues.put(combo, state);
        }
    }

    public IBlockState func_177621_b() { return validStates.get(0); } // getBaseState
    public IProperty<?> func_185920_a(String name) { return properties.get(name); } // getProperty

    @Override
    public String toString() {
        return "BlockStateContainer{block=" + block.getRegistryName() + ", properties=" + properties.keySet() + "}";
    }

    public class StateImplementation implements IBlockState {
        private final Block block;
        private final Map<IProperty<?>, Comparable<?>> values;

        protected StateImplementation(Block block, Map<IProperty<?>, Comparable<?>> values) {
            this.block = block;
            this.values = values;
        }

        @Override public Collection<IProperty<?>> func_177227_a() { return Collections.unmodifiableCollection(values.keySet()); }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> value = values.get(property);
            if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + BlockStateContainer.this);
            return property.func_177699_b().cast(value);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Comparable<?> current = values.get(property);
            if (current == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + BlockStateContainer.this);
            if (current.equals(value)) return this;
            if (!property.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block.getRegistryName());
            Map<IProperty<?>, Comparable<?>> key = new LinkedHashMap<IProperty<?>, Comparable<?>>(values);
            key.put(property, value);
            return byValues.get(key);
        }

        @Override public Map<IProperty<?>, Comparable<?>> func_177228_b() { return values; }

        @Override public Block func_177230_c() { return block; }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (!values.isEmpty()) {
                text.append('[');
                for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
                    if (text.charAt(text.length() - 1) != '[') text.append(',');
                    text.append(e.getKey().func_177701_a()).append('=').append(name(e.getKey(), e.getValue()));
                }
                text.append(']');
            }
            return text.toString();
        }

        @SuppressWarnings("unchecked")
        private <T extends Comparable<T>> String name(IProperty<T> property, Comparable<?> value) { return property.func_177702_a((T) value); }
    }
}
