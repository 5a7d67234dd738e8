package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The list rows' divider and its paddings (written from their caller, app.onboarding.OnboardingItemContent). */
object ListDividers {
    val rowEndPadding = 16.dp
    val dividerTopPadding = 8.dp

    /** The divider between two rows, inset where the row's text begins. */
    @Composable
    fun divider() = app.ui2.divider()
}
