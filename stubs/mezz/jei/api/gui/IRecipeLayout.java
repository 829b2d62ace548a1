// Stand-in for JEI's IRecipeLayout: the slots of one shown recipe and the focus it is shown for.
package mezz.jei.api.gui;

import javax.annotation.*;
import mezz.jei.api.recipe.*;

public interface IRecipeLayout {
    IGuiItemStackGroup getItemStacks();
    @Nullable IFocus<?> getFocus();
    void setShapeless();
}
