package animation

import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.Serializable

/**
 * Serializable, so kotlinx.serialization can encode it as an AddDeviceNavigation subtype.
 */
@Serializable
data class InstrumentCompletion(
    val instrumentType: InstrumentType
): AuthRoute()
