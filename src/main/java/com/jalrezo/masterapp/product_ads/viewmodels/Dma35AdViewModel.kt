package com.jalrezo.masterapp.product_ads.viewmodels

import app.ble.coroutines.AnalyticsLogger
import app.viewmodel2.SortingViewModel
import kotlin.random.Random

/** The density-meter ad's screen: which of its two titles shows, and whether the discount block shows. */
class Dma35AdViewModel : SortingViewModel() {

    // Each opening of the ad picks one of the two titles.
    val showRandomTitle: Boolean = Random.nextBoolean()

    // No discount is offered for this ad.
    val showDiscount: Boolean = false

    // Where the newer ad screen (com.jalrezo.masterapp.ads.Dma35AdFragment) logs its events.
    val analytics: AnalyticsLogger = AnalyticsLogger
}
