package app.navigation.destinations

import kotlinx.serialization.Serializable

/** The route a screen was opened from (written from its caller, `app.callbacks.LambdaDispatcher` kind 3). */
@Serializable
data class SourceDestination(val origin: String)

/** The e-mail step's route: the origin carried on, with the e-mail typed (`LambdaDispatcher` kind 3). */
@Serializable
data class EmailDestination(val origin: String, val email: String)
