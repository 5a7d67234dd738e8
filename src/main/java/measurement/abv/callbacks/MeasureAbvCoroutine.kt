/*
 * Suspends until the fragment's view-model settings have been loaded through loadSettings.
 */
package measurement.abv.callbacks

import app.ble.coroutines.loadSettings
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment

object MeasureAbvCoroutine {
  suspend fun run(f: MeasureAbvFragment) {
    f.viewModel.settings.loadSettings()
  }
}
