// Stand-in for JEI's IFocus: the ingredient the user looks up, as an input or an output.
package mezz.jei.api.recipe;

public interface IFocus<V> {
    enum Mode {
        INPUT, OUTPUT
    }
    V getValue();
    Mode getMode();
}
