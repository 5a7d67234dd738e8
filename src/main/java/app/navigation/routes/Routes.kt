package app.navigation.routes

import kotlinx.serialization.Serializable

/** The Compose graph's main route (registered by `app.callbacks.LambdaDispatcher` kind 7). */
@Serializable
object MainRoute

/** The Compose graph's secondary route (registered by `app.callbacks.LambdaDispatcher` kind 7). */
@Serializable
object SecondaryRoute
