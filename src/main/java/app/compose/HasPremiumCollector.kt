/*
 * Stores each premium flag it receives in the data store. Only when the flag is false does it also
 * run the sync trigger.
 */
package app.compose

import android.util.Log
import app.ble.coroutines.PremiumStatusUpdate
import kotlinx.coroutines.flow.collect

class HasPremiumCollector(private val subViewModel: SubscriptionViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(hasPremium: Boolean) {
        Log.d("SubVM", "collect latest hasPremium: $hasPremium")
        subViewModel.dataStoreRepository.store(PremiumStatusUpdate(hasPremium))

        if (!hasPremium){
            // Collects the trigger's flow to completion, so this call suspends until the sync flow
            // finishes.
            subViewModel.syncTrigger.invoke(Unit).collect()
        }
    }
}
