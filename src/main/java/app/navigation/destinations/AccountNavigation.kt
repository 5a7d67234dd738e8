package app.navigation.destinations

import kotlinx.serialization.Serializable

/**
 * The account graph's routes, written from `DestinationFactory` kinds 4-10, their only callers: the base of the
 * sealed serializer, its objects (serial names there) and the two routes with their own serializers; no file shows
 * any argument.
 */
sealed class AccountNavigation

data object AccountAvatarDestination : AccountNavigation()

@Serializable
class AccountDataDestination : AccountNavigation()

data object AccountManageDestination : AccountNavigation()

data object AccountNameDestination : AccountNavigation()

@Serializable
class EasyDens2ActionFive : AccountNavigation()

data object AccountPaywallDestination : AccountNavigation()

data object AccountRegisteredDevicesDestination : AccountNavigation()

data object AccountSignUpDestination : AccountNavigation()
