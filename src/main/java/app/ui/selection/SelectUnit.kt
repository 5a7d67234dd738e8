/*
 * Wraps a chosen ApiConfig as a unit selection value.
 */
package app.ui.selection

import app.brewing.ApiConfig

data class SelectUnit(
    val unit: ApiConfig
)
