package app.measure

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.ble.coroutines.MeasurementSettingsRepository
import app.measure.core.MeasureUnitFactory
import fermentation.FermentationMethodsFactory
import java.io.File
import java.nio.file.Files

/** The settings repository over a fresh store, and the unit and formula factories as the app wires them. */
class MeasureTestSetup(context: Context) {
    val settings = MeasurementSettingsRepository(
        context,
        PreferenceDataStoreFactory.create { File(Files.createTempDirectory("measure").toFile(), "settings.preferences_pb") }
    )
    lateinit var fermentation: FermentationMethodsFactory
    val units = MeasureUnitFactory(settings) { fermentation }

    init {
        fermentation = FermentationMethodsFactory(settings) { units }
    }
}
