/*
 * Email and password credentials; toString masks the password with asterisks.
 */
package account2

data class LoginParams2(
    val email: String,
    val password: String
) {
    override fun toString(): String = "Params(email=$email, password=****)"
}
