// Stand-in for AE2's IActionSource: who stands behind a storage request.
package appeng.api.networking.security;

import java.util.Optional;

import net.minecraft.entity.player.EntityPlayer;

public interface IActionSource {
    Optional<EntityPlayer> player();

    Optional<IActionHost> machine();

    <T> Optional<T> context(Class<T> key);
}
