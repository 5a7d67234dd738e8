package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.measure.MeasureItem
import com.jalrezo.masterapp.R
import components.AppText

/**
 * A result cell of a grid (written from its caller, the completed-batch summary, which lists its items as
 * `ResultItem`s and draws each with [Content]): the title over the value and its unit.
 */
abstract class ResultItem : MeasureItem() {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.backgroundCustomCardView), RoundedCornerShape(Dimens.cornerRadius))
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            AppText(title, style = TextStyleConfig(TextType.primary))
            AppText(listOfNotNull(value, unit).joinToString(" "), style = TextStyleConfig(TextType.headline))
        }
    }
}
