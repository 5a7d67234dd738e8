/*
 * Runs a view's recomposer loop while a separate job keeps a density element's scale in step with
 * the application's density flow. When the loop ends for any reason, the finally block cancels
 * that job and unregisters the lifecycle observer.
 */
package app.bytes

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun CoroutineScope.viewRecomposeCoroutine(
    elementRef: kotlin.jvm.internal.Ref.ObjectRef<DensityElement?>,
    composition: Recomposer,
    lifecycleOwner: LifecycleOwner,
    lifecycleObserver: LifecycleObserver,
    view: View,
) {
    var densityJob: Job? = null
    try {
        elementRef.element?.let { element ->
            val densityFlow = DensityFlows.forContext(view.context.applicationContext)
            // The current density is applied before the collector starts, so recomposition never
            // runs with an unset scale.
            element.scale.update((densityFlow.value as Number).toFloat())
            densityJob = launch { updateDensity(densityFlow, element) }
        }
        composition.runRecomposeAndApplyChanges()
    } finally {
        densityJob?.cancel()
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}
