/*
 * Collects the view model's deviceState as a flow and calls onEvent for each emission, ignoring
 * the value.
 */
package animation

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import app.measure2.DeviceMeasureViewModel

class EffectCollector(
    private val viewModel: DeviceMeasureViewModel,
    private val onEvent: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deviceState.asFlow().collect {
            onEvent()
        }
    }
}
