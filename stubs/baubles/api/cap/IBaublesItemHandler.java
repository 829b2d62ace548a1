// Stand-in for Baubles' IBaublesItemHandler.
package baubles.api.cap;
import net.minecraftforge.items.*;
public interface IBaublesItemHandler extends IItemHandlerModifiable { void setChanged(int slot, boolean changed); }
