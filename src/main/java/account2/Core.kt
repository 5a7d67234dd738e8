package account2

/** The sign-in errors' texts that GoogleLoginUseCase reports (written from it). */
object Core {
    object AppText {
        object AuthMessages {
            const val noAccount = "No account was found for this sign-in."
            const val invalidUser = "This account does not exist or has been disabled."
            const val invalidCredentials = "The sign-in credentials are invalid."
            const val userCollision = "An account already exists with this e-mail address."
        }
    }
}
