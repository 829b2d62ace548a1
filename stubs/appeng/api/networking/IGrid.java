// Stand-in for AE2's IGrid: an ME network, asked for its caches (the storage grid).
package appeng.api.networking;

public interface IGrid { <C> C getCache(Class<C> type); }
