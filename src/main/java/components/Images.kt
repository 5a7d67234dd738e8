package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.remember
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TiltColor

// Shared images: round instrument images (tinted for Tilts),
// a batch's image, and the centred progress spinner.

enum class RoundInstrumentImageSize(val size: Dp) {
    inlineSmall(24.dp),
    medium(48.dp),
    xlarge(120.dp),
}

/**
 * An instrument's image, round; with circleBackground it sits on a light circle, and a Tilt's image
 * is tinted in the Tilt's colour.
 */
@Composable
fun RoundInstrumentImage(
    imageRes: Int,
    circleBackground: Boolean = false,
    tiltColor: TiltColor? = null,
    modifier: Modifier = Modifier,
    size: RoundInstrumentImageSize = RoundInstrumentImageSize.medium,
) {
    Box(
        modifier.size(size.size).clip(CircleShape)
            .then(if (circleBackground) Modifier.background(colorResource(R.color.backgroundCustomCardView)) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.size(if (circleBackground) size.size * 0.7f else size.size),
            colorFilter = tiltColor?.let { ColorFilter.tint(Color(it.color)) },
        )
    }
}

/** A batch's image from its drawable resource on the given background. */
@Composable
fun ProjectImage(imageResId: Int, backgroundColor: Color, modifier: Modifier = Modifier) {
    val size = 72.dp
    Box(modifier.size(size).clip(CircleShape).background(backgroundColor), contentAlignment = Alignment.Center) {
        Image(painterResource(imageResId), contentDescription = null, modifier = Modifier.size(size * 0.6f))
    }
}

/**
 * A batch's picture from its uri (the add-photo image while there is none), at the given size and
 * alpha; round when `round` is set.
 */
@Composable
fun ProjectImage(
    context: Context,
    imageUrl: Uri?,
    size: Dp,
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
    round: Boolean = true,
) {
    val bitmap = remember(imageUrl) {
        imageUrl?.let { uri -> runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull() }
    }
    val shaped = modifier.size(size).alpha(alpha).then(if (round) Modifier.clip(CircleShape) else Modifier)
    if (bitmap != null) {
        Image(bitmap.asImageBitmap(), contentDescription = null, modifier = shaped, contentScale = ContentScale.Crop)
    } else {
        Box(shaped.background(colorResource(R.color.backgroundCustomCardView)), contentAlignment = Alignment.Center) {
            Icon(painterResource(R.drawable.icv_baseline_add_circle_outline_24), contentDescription = null)
        }
    }
}

/** A spinner centred in the available width. */
@Composable
fun ProgressIndicator(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
