package app.ble.coroutines

import kotlinx.coroutines.flow.Flow

/** A stored setting that its callers read at once ([first] blocks for the flow's current value). */
class StoredSetting<T>(val flow: Flow<T>) {
    fun first(): T = firstValue(flow)
}
