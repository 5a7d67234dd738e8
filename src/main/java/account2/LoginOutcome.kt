package account2

import com.google.firebase.auth.FirebaseUser

// What a sign-in answers after the device registration (LoginUseCaseBase.handleLogin); written from it.

/** Signed in and this device registered. */
data class UserSuccess(val user: FirebaseUser)

/** Signed in with another account than the stored one: the local projects were deleted. */
object DifferentAccount

/** The cloud refused to register this device (too many devices for the account). */
object DeviceUnauthorized

/** The registration failed for another reason; the sign-in still counts. */
object DeviceRegistrationFailed

/** The registration ended without an answer. */
object DeviceNotRegistered
