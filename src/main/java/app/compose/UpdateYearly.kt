/*
 * An event that carries a new yearly price; a null price is stored as it is.
 */
package app.compose

data class UpdateYearly(val price: String?) : UiState()
