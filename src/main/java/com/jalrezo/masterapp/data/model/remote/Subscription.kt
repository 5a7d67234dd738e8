/*
 * Serializable purchase record: product id, purchase token, and a bundle id with a fixed default.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Subscription(
    var productId: String,
    var googlePurchaseToken: String,
    val bundleId: String = "com.jalrezo.distillerymeister",
)
