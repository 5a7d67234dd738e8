/*
 * Draws one pickable fermentation formula as a full-width row with a radio button and its title;
 * the caller decides which formula is selected, and any tap reports this formula back through
 * onClick.
 */
@file:JvmName("UnitFormatter")

package formatting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.enums.FermentationEnum

/** A fermentation formula to pick (written from its restart lambda, `app.graph.ScreenContentLambda` kind 5): a tap hands it to [onClick]. */
@Composable
fun FermentationItem(fermentation: FermentationEnum, isSelected: Boolean, modifier: Modifier, onClick: (FermentationEnum) -> Unit) {
    Row(modifier.fillMaxWidth().clickable { onClick(fermentation) }.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The radio button gets the same handler as the row, so a tap on either reports the same
        // formula; nothing here changes isSelected, which only changes when the caller passes a
        // new value.
        RadioButton(selected = isSelected, onClick = { onClick(fermentation) })
        Text(fermentation.title)
    }
}
