// Stand-in for AE2's IMEMonitor: a network inventory that stores and hands out stacks.
package appeng.api.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;

public interface IMEMonitor<T> {
    // What did not fit, or null.
    T injectItems(T input, Actionable mode, IActionSource src);

    // What was (or would be) taken, or null for nothing.
    T extractItems(T request, Actionable mode, IActionSource src);
}
