@file:JvmName("TitleTextKt")

package t5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui2.AppFonts
import app.ui2.FontSizes
import com.jalrezo.masterapp.R

/** A title line (written from its caller, `app.ui2.TitleLambda`'s default kind): the text in the title style. */
@Composable
fun TitleText(text: String, modifier: Modifier) {
    Text(
        text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(R.color.fontHeader),
            fontSize = FontSizes.title,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.title,
        )
    )
}
