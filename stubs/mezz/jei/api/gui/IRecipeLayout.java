// Stand-in for JEI's IRecipeLayout.
package mezz.jei.api.gui;
import javax.annotation.*;
import mezz.jei.api.recipe.*;
/**
 * JEI's layout also offers fluid stacks, an ingredient group and the recipe category.
 */
public interface IRecipeLayout {
    IGuiItemStackGroup getItemStacks();
    @Nullable IFocus<?> getFocus();
    void setShapeless();
}
