// Stand-in for JEI's ITooltipCallback: adds lines to a slot's tooltip.
package mezz.jei.api.gui;

import java.util.*;

public interface ITooltipCallback<T> { void onTooltip(int slotIndex, boolean input, T ingredient, List<String> tooltip); }
