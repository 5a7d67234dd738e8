package app.settings

import android.net.Uri
import com.jalrezo.masterapp.data.network.CloudEnvironment

/**
 * The sizes in which the cloud serves the signed-in account's picture (written from its callers: the
 * settings header shows the small one, the avatar screen compares a picked picture with the large one).
 */
enum class AvatarSize {
    small,
    large;

    /** The account picture of this size on the given cloud environment. */
    fun uri(environment: CloudEnvironment): Uri = Uri.parse(environment.baseUrlString + "user/avatar/" + name)
}
