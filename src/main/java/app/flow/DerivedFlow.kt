package app.flow

import androidx.datastore.preferences.core.Preferences
import app.ble.coroutines.MeasurementSettingsRepository
import com.jalrezo.masterapp.enums.JalreZoApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/** A flow derived from others: from the stored settings, or combining several flows. */
class DerivedFlow(private val upstream: Flow<Any?>) : Flow<Any?> by upstream {

    /** The settings of the running app (its AppConfig), again with each change of the stored settings. */
    constructor(data: Flow<Preferences>, repository: MeasurementSettingsRepository, kind: Int) :
        this(data.map { JalreZoApp.currentApp.appConfig })

    /** The latest values of [flows], combined by [transform] whenever one of them changes. */
    constructor(flows: Array<out Flow<Any?>>, transform: suspend (Array<Any?>) -> Any?) :
        this(combine(flows.toList()) { values -> transform(values) })
}
