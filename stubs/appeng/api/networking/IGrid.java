// Stand-in for AE2's IGrid.
package appeng.api.networking;
public interface IGrid { <C> C getCache(Class<C> type); }
