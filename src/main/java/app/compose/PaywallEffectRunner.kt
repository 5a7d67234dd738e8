/*
 * Runs a paywall's effect loop. It logs the reason's appear key once, then collects `effects` with
 * a kind-0 `EffectCollector`. That collector logs the tracking key, sends `LoadingState`, and
 * calls `onComplete` for each effect.
 */
package app.compose

import com.jalrezo.masterapp.iap.PaywallReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PaywallEffectRunner(
   val reason: PaywallReason,
   val effects: Flow<Any?>,
   val viewModel: PaywallViewModel,
   val trackingKey: String?,
   val onComplete: () -> Unit
) {
   suspend fun invoke(scope: CoroutineScope) {
      val trackingKeyOnAppear = reason.trackingKeyOnAppear
      if (trackingKeyOnAppear != null) {
         viewModel.analytics.logEvent(null, trackingKeyOnAppear)
      }

      // Argument order puts `trackingKey` in `first`, `viewModel` in `second` and `onComplete` in
      // `third`, matching branch 0. The call suspends until `effects` completes.
      effects.collect(EffectCollector(trackingKey, viewModel, onComplete, 0))
   }
}
