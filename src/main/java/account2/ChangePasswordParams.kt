package account2

/**
 * Both passwords are masked so that logging these params never prints them.
 */
data class ChangePasswordParams(
    val email: String,
    val oldPassword: String,
    val newPassword: String
) {
    // Text form is labelled "Params", as the nested use-case parameter class.
    override fun toString(): String =
        "Params(email=$email, oldPassword=****, newPassword=****)"
}
