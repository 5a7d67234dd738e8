package app.navigation.destinations

import kotlinx.serialization.Serializable

/** The detail destination's route (written from `SecondaryDestinationContent` kind 0): the shown item's id. */
@Serializable
data class DetailRoute(val id: String)
