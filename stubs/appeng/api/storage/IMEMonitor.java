// Stand-in for AE2's IMEMonitor.
package appeng.api.storage;
import appeng.api.config.*;
import appeng.api.networking.security.*;
/**
 * Only extraction here; AE2's IMEMonitor also injects, lists and tracks listeners.
 */
public interface IMEMonitor<T> { T extractItems(T request, Actionable mode, IActionSource src); }
