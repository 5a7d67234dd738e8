package app.repository

/**
 * The account's repository as account2/UpdateProfilePhotoCoroutine reads it: the settings (the data store
 * repository, which picks the Firebase environment). Written from that caller.
 */
class AuthRepository(val settings: Any)
