// Stand-in for AE2's AEItemStack: an item kind (item, meta, tag) with a long count.
package appeng.api.standin;
import appeng.api.storage.data.*;
import net.minecraft.item.*;
/**
 * Keeps only an item kind and a count; AE2's item stacks also carry a craftable flag and a
 * requestable count.
 */
public final class AEItemStack implements IAEItemStack {
    private final ItemStack definition;
    private long size;
    private AEItemStack(ItemStack definition, long size) { this.definition = definition; this.size = size; }
    public static AEItemStack of(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return null;
        ItemStack definition = stack.func_77946_l(); definition.func_190920_e(1);
        return new AEItemStack(definition, stack.func_190916_E());
    }
    public long getStackSize() { return size; }
    public IAEItemStack setStackSize(long size) { this.size = size; return this; }
    public boolean isSameType(AEItemStack o) { return ItemStack.func_179545_c(definition, o.definition) && ItemStack.func_77970_a(definition, o.definition); }
    public AEItemStack copy() { return new AEItemStack(definition.func_77946_l(), size); }
}
