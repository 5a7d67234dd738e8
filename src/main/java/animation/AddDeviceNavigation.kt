package animation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The add-device flow's routes (missing, written from its subclasses `ConnectInstrument`, `ContactSupport`,
 * `InstrumentCompletion`); `AuthRoute.java` is its decompiled twin and stays out.
 */
@SerialName("com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation")
@Serializable
sealed class AddDeviceNavigation
