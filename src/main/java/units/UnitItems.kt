package units

import android.content.Context
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem
import com.jalrezo.masterapp.enums.UnitEnum

/** The picker's rows for [units], in their order (written from its caller, MeasurementUnitDialogFragment). */
fun toUnitItems(context: Context, units: List<UnitEnum>): List<LayoutFormSelectionItem> = units
