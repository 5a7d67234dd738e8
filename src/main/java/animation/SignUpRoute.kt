package animation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The add-device flow's sign-up route (written from its callers, `addbatch.navigation.ValueSetter` and the serial
 * name `DestinationFactory` gives it); `SignUp.java` is its decompiled twin on `AuthRoute` and stays out.
 */
@SerialName("com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.SignUp")
@Serializable
data object SignUp : AddDeviceNavigation()
