/*
 * Contract for a navigation request: an action id plus the arguments bundle that goes with it.
 */
package app.navigation2;

import android.os.Bundle;

public interface NavDirections {
   int getActionId();

   Bundle getArguments();
}
