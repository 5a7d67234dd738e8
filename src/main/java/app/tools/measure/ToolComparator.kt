/*
 * Orders tools or units for sorting, chosen by kind. Kind 0 compares tools by their localized
 * titles. Any other kind compares unit titles lowercased with degree signs removed, so "°Brix"
 * sorts as "brix".
 */
package app.tools.measure

import android.content.Context
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.definitions.Tool
import java.util.Comparator
import java.util.Locale

class ToolComparator(val context: Context, val kind: Int): Comparator<Any> {
	override fun compare(p0: Any, p1: Any): Int {
		when (kind) {
			0 -> return compareValues(context.getString((p0 as Tool<*, *>).titleResId), context.getString((p1 as Tool<*, *>).titleResId))
			else -> return compareValues(
				(p0 as UnitEnum).title.lowercase(
					Locale.ROOT
				).replace("°", ""),
				(p1 as UnitEnum).title.lowercase(
					Locale.ROOT
				).replace("°", "")
			)
		}
	}
}
