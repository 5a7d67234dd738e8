/*
 * Renders the notes part of the additional-values screen. It shows an upper-cased heading, then a
 * rounded card holding a text field bound directly to viewModel.notes, then a warning line once
 * the notes reach the 300-character limit.
 */
package app.ui.recording

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.Dimens
import app.ui2.TextColor as ColorRole
import app.ui2.TextStyleConfig
import app.ui2.TextWeight as AppFontWeight
import app.ui2.textInputField
import components.StyledText
import components.horizontalPadding
import theme.AppTypography as TypographyToken
import theme.TypographyStyle
import com.jalrezo.masterapp.R
import java.util.Locale

@Composable
fun AdditionalValuesScreenScope.drawNotesSection() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Locale.ROOT keeps the upper-casing the same on every device language, instead of
        // following locale-specific rules such as Turkish dotted i.
        StyledText(
            text = stringResource(R.string.notes).uppercase(Locale.ROOT),
            style = TypographyStyle(TypographyToken.headlineSmall, R.color.fontSecond, AppFontWeight.semiBold.fontWeight),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.cornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
        ) {
            // The change callback is a remembered no-op, so the same lambda instance is kept
            // across recompositions; the text itself is stored through the notes state that is
            // passed in.
            textInputField(
                viewModel.notes,
                stringResource(R.string.add_project_notes),
                null,
                remember { { _: String -> } },
            )
        }
        // notes are limited to 300 characters
        val notesLength = viewModel.notes.value?.length ?: 0
        // The warning already appears at exactly 300 characters, and null notes count as length 0.
        if (notesLength >= 300) {
            StyledText(
                text = stringResource(R.string.notes_length_exceeded_format, 300),
                modifier = Modifier.padding(horizontal = horizontalPadding),
                style = TextStyleConfig(fontWeight = AppFontWeight.semiBold, color = ColorRole.error),
            )
        }
    }
}
