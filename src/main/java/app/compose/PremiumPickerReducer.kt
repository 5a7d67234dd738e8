/*
 * Turns the previous paywall State and an event into a new State plus an optional one-time effect.
 * It uses copy, so fields the event does not name keep their values. Only PurchaseConfirmed
 * produces an effect.
 */
package app.compose

import app.util.ValuePair
import app.viewmodel2.Reducer
import app.viewmodel2.UiEffect

class PremiumPickerReducer : Reducer {
    override fun reduce(previousState: Any?, event: Any?): ValuePair<State, UiEffect?> {
        // previousState must be a State, or this cast throws.
        val current = previousState as State
        val state = current.yearlyProduct
        val product = current.monthlyProduct

        // Any other event leaves the state as it is.
        val yearly = when (event) {
            is LoadingState -> current.copy(loading = false) to null
            is PurchaseStarted -> current.copy(loading = true, userActivelyPurchased = true) to null
            is PurchaseConfirmed -> current.copy(loading = false) to PurchaseSuccessEffect
            is UpdateYearly -> {
                // Only the price changes here; selected and showDiscount keep their previous
                // values.
                val updated = state.copy(price = event.price)
                current.copy(yearlyProduct = updated) to null
            }
            is UpdateMonthly -> {
                val updated = product.copy(price = event.price)
                current.copy(monthlyProduct = updated) to null
            }
            is ShowGenericErrorAlert -> current.copy(showGenericErrorAlert = event.show) to null
            is ShowPurchaseErrorAlert -> current.copy(showPurchaseErrorAlert = event.show) to null
            is SelectProduct -> {
                // Selection compares whole item states by value, including price and selected. If
                // event.itemState equals the yearly item, yearly becomes selected and monthly
                // deselected. If it equals neither item, both end up deselected.
                val y = state.copy(selected = state == event.itemState)
                val m = product.copy(selected = product == event.itemState)
                current.copy(yearlyProduct = y, monthlyProduct = m) to null
            }
            else -> current to null
        }
        return ValuePair(yearly.first, yearly.second)
    }
}
