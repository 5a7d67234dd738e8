package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

/**
 * A card on the custom-card background with rounded corners, its [content] in a column (written from its
 * callers, the notes sheet and the completed summary).
 */
@Composable
fun CustomCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        content = content
    )
}
