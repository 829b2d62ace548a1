// Stand-in for Baubles' BaublesApi.
package baubles.api;
import baubles.api.cap.*;
import java.util.*;
import net.minecraft.entity.player.*;
public class BaublesApi {
    private static final Map<EntityPlayer, IBaublesItemHandler> HANDLERS = new WeakHashMap<>();
    /**
     * Handlers are kept in a weak map in this stub, unlike Baubles, which reads them from a player
     * capability.
     */
    public static IBaublesItemHandler getBaublesHandler(EntityPlayer player) { return HANDLERS.computeIfAbsent(player, p -> new BaublesContainer()); }
}
