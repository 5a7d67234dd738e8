package profiles

/** A signed-in user's profile as the account reducer reads it: its details. */
class UserProfile(val details: Details) {
    class Details(val name: String?, val email: String?)
}
