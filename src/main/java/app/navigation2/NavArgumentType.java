/*
 * Base for argument types. It passes the nullable flag to its parent and declares a default value
 * and parsing into a list.
 */
package app.navigation2;

import java.util.List;

public abstract class NavArgumentType extends AppViewModel {
   public NavArgumentType(boolean nullable) {
      super(nullable);
   }

   public abstract Object defaultValue();

   public abstract List parseValues(Object value);
}
