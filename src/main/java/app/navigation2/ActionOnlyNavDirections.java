/*
 * Navigation directions that carry only an action id. Equality and hash depend on the id alone,
 * while the arguments bundle starts empty and is returned by reference.
 */
package app.navigation2;

import android.os.Bundle;

public final class ActionOnlyNavDirections implements NavDirections {
   public final int actionId;
   /**
    * Created empty for each instance, and getArguments returns this same object, so a caller that
    * puts values into it changes this instance's arguments.
    */
   public final Bundle arguments = new Bundle();

   public ActionOnlyNavDirections(int id) {
      this.actionId = id;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other != null && ActionOnlyNavDirections.class.equals(other.getClass())) {
         if (this.actionId != ((ActionOnlyNavDirections)other).actionId) {
            result = false;
         } else {
            result = true;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public Bundle getArguments() {
      return this.arguments;
   }

   public int hashCode() {
      // Derived from the id alone so it agrees with equals. For example, an id of 5 gives 36.
      return 31 + this.actionId;
   }

   public String toString() {
      return HashUtils.appendField(new StringBuilder("ActionOnlyNavDirections(actionId="), this.actionId, ')');
   }
}
