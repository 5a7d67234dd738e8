package handlers

import kotlinx.serialization.Serializable

/** The text destination's route (written from `SecondaryDestinationContent` kind 3): the text it shows. */
@Serializable
data class TextRoute(val text: String)
