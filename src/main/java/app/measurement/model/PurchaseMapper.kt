package app.measurement.model

import com.android.billingclient.api.Purchase
import com.jalrezo.masterapp.data.model.remote.Subscription

/** A store purchase as the cloud's subscription record (written from SubscriptionViewModel's restore). */
object PurchaseMapper {
    fun map(purchase: Purchase): Subscription = Subscription(purchase.products.first(), purchase.purchaseToken)
}
