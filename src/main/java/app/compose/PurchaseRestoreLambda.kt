/*
 * Handles each restored purchase: a null purchase is ignored; otherwise a log entry is written,
 * the purchase is mapped to a subscription, and the owner syncs it.
 */
package app.compose

import com.android.billingclient.api.Purchase
import com.jalrezo.masterapp.data.model.remote.Subscription
import com.jalrezo.masterapp.enums.LogLevel
import app.measurement.model.PurchaseMapper

class PurchaseRestoreLambda(
    private val owner: SubscriptionViewModel
) {
    suspend operator fun invoke(purchase: Purchase?) {
        if (purchase != null) {
            owner.logRepository.log("Found local valid purchase", LogLevel.info, owner.tag, null)
            val dto: Subscription = PurchaseMapper.map(purchase)
            owner.syncSubscription(dto)
        }
    }
}
