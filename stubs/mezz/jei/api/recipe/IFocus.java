// Stand-in for JEI's IFocus.
package mezz.jei.api.recipe;
public interface IFocus<V> { V getValue(); }
