/*
 * UiState variant carrying one PremiumProductPickerItemState.
 */
package app.compose

data class SelectProduct(val itemState: PremiumProductPickerItemState) : UiState()
