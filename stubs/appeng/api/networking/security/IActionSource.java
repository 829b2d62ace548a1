// Stand-in for AE2's IActionSource.
package appeng.api.networking.security;
import java.util.*;
import net.minecraft.entity.player.*;
public interface IActionSource { Optional<EntityPlayer> player(); Optional<IActionHost> machine(); <T> Optional<T> context(Class<T> key); }
