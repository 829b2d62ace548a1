// Stand-in for AE2's IMEMonitor: a network inventory that stores and hands out stacks.
package appeng.api.storage;

import appeng.api.config.*;
import appeng.api.networking.security.*;

public interface IMEMonitor<T> {
    T injectItems(T input, Actionable mode, IActionSource src);
    T extractItems(T request, Actionable mode, IActionSource src);
}
