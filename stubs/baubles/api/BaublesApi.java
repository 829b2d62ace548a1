// Stand-in for Baubles' BaublesApi: each player's bauble inventory.
package baubles.api;

import baubles.api.cap.*;
import java.util.*;
import net.minecraft.entity.player.*;

public class BaublesApi {
    private static final Map<EntityPlayer, IBaublesItemHandler> HANDLERS = new WeakHashMap<EntityPlayer, IBaublesItemHandler>();
    public static IBaublesItemHandler getBaublesHandler(EntityPlayer player) {
        IBaublesItemHandler handler = HANDLERS.get(player);
        if (handler == null) { handler = new BaublesContainer(); HANDLERS.put(player, handler); }
        return handler;
    }
}
