@file:JvmName("TextFieldComposablesKt")

package app.textfield

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * An image with its description, alignment and scale (written plain from its restart lambda,
 * `app.compose.ComposeLambda` kind 8, whose arguments are Image's: a modifier, the painter, a description,
 * an `Alignment` and a `ContentScale`).
 */
@Composable
fun TextInputField(modifier: Modifier, painter: Painter, contentDescription: String?, alignment: Alignment, contentScale: ContentScale) {
    Image(painter, contentDescription, modifier, alignment, contentScale)
}
