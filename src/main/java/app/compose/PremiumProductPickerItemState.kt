/*
 * Holds the display data for one product row. Because equality is by value, PremiumPickerReducer
 * can use it to find the selected row.
 */
package app.compose

data class PremiumProductPickerItemState(
    val priceFormatResId: Int,
    val price: String?,
    val selected: Boolean,
    val showDiscount: Boolean
)
