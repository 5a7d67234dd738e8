package app.navigation.destinations

import kotlinx.serialization.Serializable

/**
 * The styles graph's routes, written from `DestinationFactory` kinds 12/13, their only callers: the base of the
 * sealed serializer, the list object and the route with its own serializer; no file shows any argument.
 */
sealed class StylesNavigation

@Serializable
class StylesDataDestination : StylesNavigation()

data object StylesListDestination : StylesNavigation()
