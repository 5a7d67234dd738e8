/*
 * Immutable pair of an action id and the arguments bundle, kept as the reference passed in.
 */
package app.navigation2;

import android.os.Bundle;

public final class NavActionEntry {
   public final int actionId;
   public final Bundle arguments;

   public NavActionEntry(int actionId, Bundle arguments) {
      this.actionId = actionId;
      this.arguments = arguments;
   }
}
