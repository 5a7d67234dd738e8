/*
 * Wraps the image Uri handed to the avatar upload; toString prints Params.
 */
package account2

import android.net.Uri

data class AvatarUploadParams(val avatarUri: Uri) {
    override fun toString(): String = "Params(avatarUri=$avatarUri)"
}
