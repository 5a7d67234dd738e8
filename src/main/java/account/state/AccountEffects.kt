package account.state

import session.CurrentUser

/** The account action finished (sign-in, sign-up, sign-out). */
object ActionSucceededEffect : AccountEffect()

object EmailChangedEffect : AccountEffect()

object NameChangedEffect : AccountEffect()

object PasswordChangedEffect : AccountEffect()

/** Another account than the stored one signed in (handleLogin answered DifferentAccount). */
object DifferentUserEffect : AccountEffect()

/** The account refused this device, beyond its limit (handleLogin answered DeviceUnauthorized). */
object TooManyDevicesEffect : AccountEffect()

/** The screen closes. */
object DismissEffect : AccountEffect()

/** The signed-in user was read (null: nobody is signed in). */
data class UpdateUser(val user: CurrentUser?) : AccountEvent()
