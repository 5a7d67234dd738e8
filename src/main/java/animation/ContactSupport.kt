/*
 * Navigation route with an optional subject, serialized under a fixed name.
 */
package animation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.ContactSupport")
@Serializable data class ContactSupport(
    val subject: String?,
) : AuthRoute()
