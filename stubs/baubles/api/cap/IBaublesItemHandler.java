// Stand-in for Baubles' IBaublesItemHandler: the bauble slots of a player, with a changed flag per slot.
package baubles.api.cap;

import net.minecraftforge.items.*;

public interface IBaublesItemHandler extends IItemHandlerModifiable { void setChanged(int slot, boolean changed); boolean isChanged(int slot); }
