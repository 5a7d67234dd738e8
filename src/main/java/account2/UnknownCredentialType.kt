/*
 * Credential type variant holding only a type string, with value-based equality.
 */
package account2

data class UnknownCredentialType(val type: String) : AuthCredentialType()
