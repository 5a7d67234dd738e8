package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Body of the MasterApiService call that carries it; `account2.fetchPremiumStatus` reads whether the account is premium.
 */
@Keep
@Serializable
class PremiumStatus(private val premium: Boolean = false) {
    fun isPremium(): Boolean = premium
}
