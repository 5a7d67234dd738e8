/*
 * Wraps a Firebase AuthCredential in a data class, so instances compare by that credential.
 */
package account2

import com.google.firebase.auth.AuthCredential

data class Params(val authCredential: AuthCredential)
