package app.tools.brixtotds

import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolBrixToTdsInputItem
import com.jalrezo.masterapp.tools.definitions.Tool
import app.repository.ProjectDataRepositoryImpl
import app.ble.coroutines.MeasurementSettingsRepository
import app.tools.measure.ToolViewModel
import app.measure.core.MeasureUnitFactory

class BrixToTdsInputItemConverter(
    repository: ProjectDataRepositoryImpl,
    ble: MeasurementSettingsRepository,
    measure: MeasureUnitFactory
) : ToolViewModel(repository, ble, measure) {
    override fun findToolByIdentifier(identifier: String): Tool? {
        val toolBrixToTdsInputItem: ToolBrixToTdsInputItem? = try {
            // valueOf needs the exact constant name. It throws IllegalArgumentException otherwise,
            // which the catch turns into null along with any other Throwable.
            ToolBrixToTdsInputItem.valueOf(identifier)
        } catch (e: Throwable) {
            null
        }
        // The value is returned as Tool?, so ToolBrixToTdsInputItem must implement Tool.
        return toolBrixToTdsInputItem
    }
}
