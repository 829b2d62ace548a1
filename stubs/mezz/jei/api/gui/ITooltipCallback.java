// Stand-in for JEI's ITooltipCallback.
package mezz.jei.api.gui;
import java.util.*;
public interface ITooltipCallback<T> { void onTooltip(int slotIndex, boolean input, T ingredient, List<String> tooltip); }
