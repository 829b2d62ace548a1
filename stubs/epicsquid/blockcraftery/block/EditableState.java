// Stand-in for the extended state of Blockcraftery's frames.
package epicsquid.blockcraftery.block;
import java.util.*;
import net.minecraft.block.*;
import net.minecraft.block.properties.*;
import net.minecraft.block.state.*;
import net.minecraftforge.common.property.*;
public final class EditableState implements IExtendedBlockState {
    private final IBlockState clean;
    private final Map<IUnlistedProperty<?>, Object> unlisted;
    public EditableState(IBlockState clean, Map<IUnlistedProperty<?>, Object> unlisted) {
        this.clean = clean instanceof EditableState ? ((EditableState) clean).clean : clean; this.unlisted = unlisted;
    }
    public Collection<IProperty<?>> func_177227_a() { return clean.func_177227_a(); }
    public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) { return clean.func_177229_b(property); }
    public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
        return new EditableState(clean.func_177226_a(property, value), unlisted);
    }
    public Map<IProperty<?>, Comparable<?>> func_177228_b() { return clean.func_177228_b(); }
    public Block func_177230_c() { return clean.func_177230_c(); }
    @SuppressWarnings("unchecked") public <V> V getValue(IUnlistedProperty<V> property) { return (V) unlisted.get(property); }
    public <V> IExtendedBlockState withProperty(IUnlistedProperty<V> property, V value) {
        Map<IUnlistedProperty<?>, Object> values = new HashMap<>(unlisted); values.put(property, value);
        return new EditableState(clean, values);
    }
    public IBlockState getClean() { return clean; }
    public boolean equals(Object other) {
        return other instanceof EditableState && ((EditableState) other).clean == clean && ((EditableState) other).unlisted.equals(unlisted);
    }
    public int hashCode() { return clean.hashCode() * 31 + unlisted.hashCode(); }
    public String toString() { return clean + (unlisted.isEmpty() ? "" : unlisted.values().toString()); }
}
