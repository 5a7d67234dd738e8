/*
 * An AuthFailure holding a FirebaseAuthWebException, printed as FirebaseException(exception=…)
 * text.
 */
package account2

import com.google.firebase.auth.FirebaseAuthWebException

data class FirebaseAuthWebExceptionResult(
    val exception: FirebaseAuthWebException,
) : AuthFailure() {
    override fun toString(): String = "FirebaseException(exception=$exception)"
}
