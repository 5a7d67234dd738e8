@file:JvmName("AccountPhotos")

package photo

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.compose.AsyncImage

/** The account's photo at [uri]; a tap calls [onClick] (written plain from its restart lambda, `app.callbacks.ComposeRouterLambda` kind 5). */
@Composable
fun AccountPhoto(uri: Uri?, onClick: () -> Unit, modifier: Modifier) {
    AsyncImage(model = uri, contentDescription = null, modifier = modifier.clickable(onClick = onClick))
}
