package session

import android.net.Uri
import com.google.firebase.auth.FirebaseUser

/** The signed-in user as the screens show it. Written from its callers (settings, avatar, ABV, batches). */
open class CurrentUser(
    val uid: String,
    val email: String?,
    val name: String?,
    val photoUrl: Uri?,
) {
    override fun toString(): String = "CurrentUser(uid=$uid, email=$email, name=$name)"

    companion object {
        @JvmStatic
        fun from(user: FirebaseUser): CurrentUser = CurrentUser(user.uid, user.email, user.displayName, user.photoUrl)
    }
}
