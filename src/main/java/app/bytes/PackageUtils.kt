package app.bytes

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.jalrezo.masterapp.extensions.isPackageInstalled as contextIsPackageInstalled

/** Helpers around installed packages, links, assets and drawables that several screens share. */
object PackageUtils {

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String?): Boolean = context.contextIsPackageInstalled(packageName)

    /**
     * Opens the url in the app that handles it (the browser). The source (the ad or view model
     * that asked) is not needed for opening.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String, source: Any?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The text of an asset file, null when the app has no such asset. */
    @JvmStatic
    fun readAssetText(context: Context, name: String): String? =
        runCatching { context.assets.open(name).bufferedReader().use { it.readText() } }.getOrNull()

    /** A vector drawable resource as an image. */
    @JvmStatic
    @Composable
    fun painterResource(id: Int): ImageVector = ImageVector.vectorResource(id)
}
