package animation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The add-device graph's two routes that only `DestinationFactory` names (kinds 22/23): its first destination, an
 * object under the serial name kind 23 gives it, and the route with its own serializer; no file shows any argument.
 */
@SerialName("com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.AddDevice")
@Serializable
data object AddDeviceAddDestination : AuthRoute()

@Serializable
class AddDeviceDataRoute : AuthRoute()
