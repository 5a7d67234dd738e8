/*
 * Resolves tool identifiers for the Brix-to-TDS view model by finding the ToolBrixToTdsInputItem
 * constant whose name matches exactly, including case.
 */
package app.tools.brixtotds

import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolBrixToTdsInputItem
import app.tools.ImportableTool
import app.repository.ProjectDataRepositoryImpl
import app.ble.coroutines.MeasurementSettingsRepository
import app.tools.measure.ToolViewModel
import app.measure.core.MeasureUnitFactory

class BrixToTdsInputItemConverter(
    repository: ProjectDataRepositoryImpl,
    ble: MeasurementSettingsRepository,
    measure: MeasureUnitFactory
) : ToolViewModel(repository, ble, measure) {
    override fun findToolByIdentifier(identifier: String): ImportableTool {
        // valueOf throws IllegalArgumentException for a name with no constant, and the catch turns
        // that into null before the check below.
        val toolBrixToTdsInputItem: ToolBrixToTdsInputItem? = try {
            ToolBrixToTdsInputItem.valueOf(identifier)
        } catch (e: Throwable) {
            null
        }
        // The base returns non-null: an unknown identifier is signalled by throwing.
        return toolBrixToTdsInputItem!!
    }
}
