package image

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/** A round avatar's picture loaded from [uri] (written from its caller, AvatarSheetContent); a failed load calls [onError]. */
@Composable
fun AvatarImage(uri: Uri?, onError: () -> Unit, modifier: Modifier = Modifier) {
    AsyncImage(
        model = uri,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        onError = { onError() },
    )
}
