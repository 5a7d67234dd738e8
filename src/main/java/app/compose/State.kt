/*
 * Holds the paywall screen state that PremiumPickerReducer copies on each event: the two product
 * rows, the loading flag and the alert flags.
 */
package app.compose

import app.viewmodel2.ViewModelState

data class State(
    val yearlyProduct: PremiumProductPickerItemState,
    val monthlyProduct: PremiumProductPickerItemState,
    val loading: Boolean,
    val showPurchaseErrorAlert: Boolean,
    val showGenericErrorAlert: Boolean,
    val userActivelyPurchased: Boolean,
) : ViewModelState
