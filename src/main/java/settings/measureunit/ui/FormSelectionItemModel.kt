package settings.measureunit.ui

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem

/** The measure-unit list's "more units" row, a navigation row (written from `MeasureUnitFragment`). */
class FormSelectionItemModel : LayoutFormSelectionItem {
    override val id: String get() = "moreUnit"
    override val title: String get() = MasterApp.getContext().getString(R.string.more_units)
    override val description: String = ""
    override var selected: Boolean = false
    override fun asNavigation() = true
}
