/*
 * Navigation route carrying the instrument type, serialized under a fixed name rather than its
 * class name.
 */
package animation

import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.ConnectInstrument")
@Serializable data class ConnectInstrument(
    val instrumentType: InstrumentType,
) : AuthRoute()
