package app.devices

import kotlinx.serialization.Serializable

/**
 * The instrument-association graph's routes (`InstrumentNavigation`), written from `DestinationFactory` kinds 25/26,
 * their only callers: the base of the sealed serializer, the add-device object and the route with its own
 * serializer; no file shows any argument.
 */
sealed class NavigationRoute

data object InstrumentAddDeviceDestination : NavigationRoute()

@Serializable
class AssociateInstrument : NavigationRoute()
