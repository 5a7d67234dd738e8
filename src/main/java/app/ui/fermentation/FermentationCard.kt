/*
 * Draws one fermentation choice as a full-width card row. The caller holds the selection and
 * passes it in as selectedFermentation, so the card only reports taps: selecting goes through
 * onSelectFermentation, and the link goes through onLearnMoreClicked.
 */
package app.ui.fermentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.shapes.AppShapes
import app.ui2.Dimens
import app.ui2.TextColor
import app.ui2.TextSize
import app.ui2.TextStyleConfig
import app.ui2.TextWeight
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.FermentationEnum

/**
 * One fermentation formula of the selection: its title and description, marked when it is the
 * selected one; a tap selects it, its link asks for more about it.
 */
@Composable
fun FermentationCard(
    fermentation: FermentationEnum,
    selectedFermentation: FermentationEnum?,
    onSelectFermentation: (FermentationEnum) -> Unit,
    onLearnMoreClicked: () -> Unit,
) {
    // Modifier order matters here. The bottom spacing comes first, so the gap between cards is
    // neither coloured nor tappable. The click comes after the background, so it covers the whole
    // card. The inner padding comes last, which insets the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.spacing)
            .background(colorResource(R.color.backgroundProjectListScreen), AppShapes.input)
            .clickable { onSelectFermentation(fermentation) }
            .padding(Dimens.padding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null selection leaves every card unmarked. The radio button handles its own tap, so it
        // calls the same callback as the row.
        RadioButton(selected = fermentation == selectedFermentation, onClick = { onSelectFermentation(fermentation) })
        Column {
            Text(text = fermentation.title, style = TextStyleConfig(fontWeight = TextWeight.semiBold).toTextStyle())
            Text(
                text = fermentation.description,
                style = TextStyleConfig(fontSize = TextSize.small, color = TextColor.secondary).toTextStyle()
            )
            // This link has its own clickable, so a tap on it is taken here and asks for more
            // without selecting the card.
            Text(
                text = stringResource(R.string.learn_more),
                modifier = Modifier.clickable { onLearnMoreClicked() },
                style = TextStyleConfig(fontSize = TextSize.small, color = TextColor.ghost).toTextStyle()
            )
        }
    }
}
