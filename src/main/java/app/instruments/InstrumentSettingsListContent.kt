/*
 * Builds the instrument settings list as a function object that is applied to a LazyListScope. It
 * adds the header, details, optional units, URL and actions items in that order. It holds the
 * callbacks and State objects and passes State down, so the items read current values when they
 * compose rather than when the list is built.
 */
package app.instruments

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.brewing.project.Device2
import app.settings.MeasurementType
import app.setup.InstrumentSettingsViewModel
import com.jalrezo.masterapp.enums.InstrumentConnectionState

class InstrumentSettingsListContent(
    private val instrument: Device2,
    private val onViewReadings: () -> Unit,
    private val connectionState: State<InstrumentConnectionState>,
    private val deviceName: State<String>,
    private val viewModel: InstrumentSettingsViewModel,
    private val onUnitSelected: (MeasurementType) -> Unit,
    private val onDismiss: () -> Unit,
    private val onCalibrate: (Device2) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Four items are always added and a fifth only for types with setupUnits, so the list has four
     * or five entries.
     */
    override operator fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            // deviceName.value is read inside the item lambda, so only this item recomposes when
            // the name changes.
            InstrumentHeaderItem(
                instrument = instrument, onViewReadings = onViewReadings, connectionState = connectionState, deviceName = deviceName.value
            )
        }

        lazyListScope.item {
            InstrumentDetailsItem(instrument = instrument)
        }

        // The units section is only shown for instrument types that have setup units
        instrument.type.setupUnits?.let { measurementType ->
            lazyListScope.item {
                InstrumentUnitsItem(
                    instrument = instrument, units = measurementType, viewModel = viewModel, onUnitSelected = onUnitSelected
                )
            }
        }

        lazyListScope.item {
            InstrumentUrlItem(instrument = instrument)
        }

        lazyListScope.item {
            // connectionState goes in as a State rather than as its value, so the actions item
            // reads the latest state itself.
            InstrumentActionsItem(
                viewModel = viewModel, onDismiss = onDismiss, onCalibrate = onCalibrate, connectionState = connectionState
            )
        }
    }
}
