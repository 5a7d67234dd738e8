/*
 * Callback that receives a controller, a destination and an arguments bundle.
 */
package app.navigation2;

import android.os.Bundle;

public interface OnNavigateListener {
   void onNavigate(NavController controller, RefractiveIndexMeasure68 destination, Bundle arguments);
}
