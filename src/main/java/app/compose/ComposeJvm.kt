@file:JvmName("ComposeJvm")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import android.graphics.PorterDuff
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toAndroidBlendMode
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.unit.dp

// Java-callable names for Compose functions whose JVM names are mangled by value-class parameters
// (Color/Dp as long/float, BlendMode as int); each calls the library function (docs/names.md).

/** `SizeKt.size-3ABfNKs(modifier, dp)`. */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** `ColorKt.toArgb-8_81llA(color)`. */
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

/** `AndroidBlendMode_androidKt.toPorterDuffMode-s9anfk8(blendMode)`. */
fun toPorterDuffMode(blendMode: Int): PorterDuff.Mode = BlendMode(blendMode).toPorterDuffMode()

/** `BlendModeColorFilterHelper.BlendModeColorFilter-xETnrds(color, blendMode)` (API 29+). */
fun nativeBlendModeColorFilter(color: Long, blendMode: Int): android.graphics.BlendModeColorFilter =
    android.graphics.BlendModeColorFilter(toArgb(color), BlendMode(blendMode).toAndroidBlendMode())

/** `new BlendModeColorFilter(color, blendMode, nativeColorFilter)` (internal constructor). */
fun BlendModeColorFilter(color: Long, blendMode: Int, nativeColorFilter: android.graphics.ColorFilter): BlendModeColorFilter =
    BlendModeColorFilter(Color(color.toULong()), BlendMode(blendMode), nativeColorFilter)

/** `IconKt.Icon-ww6aTOc(painter, contentDescription, modifier, tint)`. */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = LocalContentColor.current.value.toLong()) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, Color(tint.toULong()))
