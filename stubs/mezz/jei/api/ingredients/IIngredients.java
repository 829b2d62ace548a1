// Stand-in for JEI's IIngredients.
package mezz.jei.api.ingredients;
import java.util.*;
import mezz.jei.api.recipe.*;
/**
 * JEI also has setInput, setInputLists, setOutputs and setOutputLists, which are absent here.
 */
public interface IIngredients {
    <T> void setInputs(IIngredientType<T> type, List<T> inputs);
    <T> void setOutput(IIngredientType<T> type, T output);
    <T> List<List<T>> getInputs(IIngredientType<T> type);
    <T> List<List<T>> getOutputs(IIngredientType<T> type);
}
