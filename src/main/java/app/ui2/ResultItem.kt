/*
 * Draws one measurement as a fixed 135 dp square card, with the item's title in small semibold
 * text above its value. MeasurementValue draws the value at small-card size. The card responds to
 * taps only when onClick is passed.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.bytes.MeasurementValue
import app.ui.measure.MeasureItem as ToggleViewModel
import com.jalrezo.masterapp.R
import app.ui2.TextColor as FontColor
import app.ui2.TextSize as FontSize
import app.ui2.TextWeight as FontWeight
import theme.CardShape
import app.ui2.TextStyleConfig

@Composable
fun ResultItem(item: ToggleViewModel, onClick: (() -> Unit)? = null) {

    // clickable comes before padding, so the whole square, including the 12 dp inset, is the touch
    // target; a null onClick disables it.
    Column(
        modifier = Modifier
            .size(135.0.dp)
            .background(
                color = colorResource(id = R.color.measureAbvResultItemBackground),
                shape = CardShape
            )
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(12.0.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        // spacedBy(0.dp, CenterVertically) leaves no gap between the title and the value and
        // centres the pair vertically in the card.
        ClickableLabel(
            text = item.title,
            style = TextStyleConfig(
                fontWeight = FontWeight.semiBold,
                fontSize = FontSize.tiny,
                color = FontColor.secondary
            )
        )
        // Large units go into the last two slots, regular ones into the first two
        MeasurementValue(item.value, if (item.largeUnit) ValueUnit(null, null, item.unit ?: "", item.temperature) else ValueUnit(item.unit ?: "", item.temperature, null, null), CardSize.smallCard, higherResolutionActive = item.higherResolutionActive)
    }
}
