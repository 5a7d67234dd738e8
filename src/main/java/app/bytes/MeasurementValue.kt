package app.bytes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.ui2.CardSize
import app.ui2.ClickableLabel
import app.ui2.TextSize
import app.ui2.TextStyleConfig
import app.ui2.TextType
import app.ui2.TextWeight
import app.ui2.ValueUnit
import app.ui2.textStyle
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

/**
 * A value with its unit beside it (written from ResultItem's call; the first commit's body is the
 * R8-merged `UnitValueDisplay` of `app/bytes/TextLayoutUtils`, out of the build). With the higher
 * resolution active (and the setting on), the value's last digit is drawn at half alpha.
 */
@Composable
fun MeasurementValue(
    value: String,
    unit: ValueUnit,
    cardSize: CardSize,
    modifier: Modifier = Modifier,
    higherResolutionActive: Boolean = false,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(if (cardSize == CardSize.smallCard) 2.dp else 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val style = TextStyleConfig(TextWeight.semiBold, TextSize.title2, null).textStyle()
        val dimLast = higherResolutionActive && value.isNotEmpty() &&
            value != UnitEnum.NO_VALID_VALUE_PLACEHOLDER && SharedPreferencesUtil.higherResolutionEnabled()
        val text = buildAnnotatedString {
            append(value.dropLast(if (dimLast) 1 else 0))
            if (dimLast) withStyle(SpanStyle(color = style.color.copy(alpha = 0.5f))) { append(value.last()) }
        }
        Text(text = text, maxLines = 1, style = style)
        val unitStyle = TextStyleConfig(TextWeight.semiBold, TextSize.tiny, null)
        when {
            unit.firstLine != null -> ClickableLabel(
                text = listOfNotNull(unit.firstLine, unit.secondLine).joinToString("\n"),
                style = unitStyle,
            )
            unit.large != null -> Column {
                ClickableLabel(text = unit.large, style = TextStyleConfig(TextType.headline))
                unit.largeSecondary?.let { ClickableLabel(text = it, style = unitStyle) }
            }
        }
    }
}
