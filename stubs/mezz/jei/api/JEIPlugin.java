// Stand-in for JEI's @JEIPlugin: marks the class JEI constructs and registers as a plugin.
package mezz.jei.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JEIPlugin { }
