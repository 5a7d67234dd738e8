package app.navigation.destinations

/** How the signed-in user signed in (the account screen shows it). Written from account/state. */
enum class LoginType {
    google,
    apple,
    email,
}
