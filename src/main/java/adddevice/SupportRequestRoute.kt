package adddevice

import kotlinx.serialization.Serializable

/** The contact-support destination's route (written from `SecondaryDestinationContent` kind 5): the request's subject. */
@Serializable
data class SupportRequestRoute(val text: String? = null)
