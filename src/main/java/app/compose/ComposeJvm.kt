@file:JvmName("ComposeJvm")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import android.graphics.PorterDuff
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.toAndroidBlendMode
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Java-callable names for Compose functions whose JVM names are mangled by value-class parameters
// (Color/Dp as long/float, BlendMode as int); each calls the library function.

/** `SizeKt.size-3ABfNKs(modifier, dp)`. */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** `ClickableKt.clickable-XHw0xAI$default(modifier, false, null, onClick, 7)`: enabled, no label, no role. */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** `PaddingKt.padding-qDBjuR0(modifier, start, top, end, bottom)`. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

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

/** `IconKt.Icon-ww6aTOc(imageVector, contentDescription, modifier, tint)`. */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = LocalContentColor.current.value.toLong()) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))

/** `DividerKt.HorizontalDivider-9IZ8Weo(modifier, thickness, color)`. */
@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Float = DividerDefaults.Thickness.value, color: Long = DividerDefaults.color.value.toLong()) =
    androidx.compose.material3.HorizontalDivider(modifier, Dp(thickness), Color(color.toULong()))

/** `TextKt.Text--4IGK_g` (17 parameters; TextUnit as its packed long, FontStyle/TextAlign/TextOverflow as int). */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = TextUnit.Unspecified.packedValue,
    fontStyle: Int? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = TextUnit.Unspecified.packedValue,
    textDecoration: TextDecoration? = null,
    textAlign: Int? = null,
    lineHeight: Long = TextUnit.Unspecified.packedValue,
    overflow: Int = TextOverflow.Clip.value,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = androidx.compose.material3.Text(
    text, modifier, Color(color.toULong()), TextUnit(fontSize), fontStyle?.let { FontStyle(it) }, fontWeight, fontFamily,
    TextUnit(letterSpacing), textDecoration, textAlign?.let { TextAlign(it) }, TextUnit(lineHeight), TextOverflow(overflow),
    softWrap, maxLines, minLines, onTextLayout, style,
)

/** `WindowInsetsKt.WindowInsets-a9UjIt4(left, top, right, bottom)` (the `$default` call `d0.e_2.c(left, 0f, 14)` of SlotLambda). */
fun windowInsets(left: Float, top: Float = 0f, right: Float = 0f, bottom: Float = 0f): androidx.compose.foundation.layout.WindowInsets =
    androidx.compose.foundation.layout.WindowInsets(left.dp, top.dp, right.dp, bottom.dp)

/** `new SpanStyle(…, textDecoration, …)` through its synthetic default constructor (TermsAndPrivacyDisclaimer's link style). */
fun spanStyle(textDecoration: TextDecoration?): androidx.compose.ui.text.SpanStyle =
    androidx.compose.ui.text.SpanStyle(textDecoration = textDecoration)

/** `TextKt.Text-IbK3jfQ(annotatedString, modifier, …, textAlign, …, style)` with the other parameters at their defaults. */
@Composable
fun annotatedText(text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier, textAlign: Int, style: TextStyle) =
    androidx.compose.material3.Text(text, modifier, textAlign = TextAlign(textAlign), style = style)

/** `AppBarKt.TopAppBar-GHTll3U(title, null, navigationIcon, null, 0f, windowInsets, colors)` (`r0.z_2.b`, masks 390/154). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    windowInsets: androidx.compose.foundation.layout.WindowInsets,
    colors: androidx.compose.material3.TopAppBarColors,
) = androidx.compose.material3.TopAppBar(title = title, navigationIcon = navigationIcon, windowInsets = windowInsets, colors = colors)

/** The same with an actions slot: `TopAppBar(title, null, navigationIcon, actions, 0f, windowInsets, colors)` (`addbatch.navigation.ContentLambda`, masks 3462/146). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
    windowInsets: androidx.compose.foundation.layout.WindowInsets,
    colors: androidx.compose.material3.TopAppBarColors,
) = androidx.compose.material3.TopAppBar(title = title, navigationIcon = navigationIcon, actions = actions, windowInsets = windowInsets, colors = colors)

/**
 * Runs [content] in [composer] from a plain (not composable) restart or slot lambda, as the compiled lambda did with
 * its explicit composer (the Compose compiler refuses a composable call outside a composable).
 */
fun invokeComposable(composer: androidx.compose.runtime.Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}
