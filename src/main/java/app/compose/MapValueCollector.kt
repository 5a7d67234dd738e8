package app.compose

import kotlinx.coroutines.flow.FlowCollector

class MapValueCollector(
    private val upstream: FlowCollector<Any?>,
    private val transform: PaywallViewModel,
    private val kind: Int
) : FlowCollector<Map<*, *>> {
    // Forwards the map entry for the unit key chosen by kind.
    override suspend fun emit(value: Map<*, *>) {
        // Any kind other than 0 selects the density key. An absent key forwards null.
        when (kind) {
            0 -> upstream.emit(value[transform.dataStoreRepository.refractometerUnitFlow])
            else -> upstream.emit(value[transform.dataStoreRepository.densityUnitFlow])
        }
    }
}
