/*
 * Defines a selectable row with id, text, a mutable selected flag and three display switches that
 * default to off.
 */
package com.jalrezo.masterapp.custom_views.adapters

interface LayoutFormSelectionItem {
    val id: String
    val title: String
    val description: String
    var selected: Boolean

    fun asNavigation(): Boolean = false
    fun showMoreOption(): Boolean = false
    fun showProBadge(): Boolean = false

}
