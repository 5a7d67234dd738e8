/*
 * UiState variant holding a nullable price string.
 */
package app.compose

data class UpdateMonthly(
    val price: String?
) : UiState()
