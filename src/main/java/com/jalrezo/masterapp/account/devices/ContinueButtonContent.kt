/*
 * Supplies the animated body of the continue button, switching between a loading indicator and the
 * centered title on the Boolean that AnimatedContent passes in. The composable lambda is cast to a
 * plain Function4 so the class can itself be handed around as content, and invoke forwards the
 * scope, flag, composer and change flags to it unchanged.
 */
package com.jalrezo.masterapp.account.devices

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import com.jalrezo.masterapp.R
import components.ButtonLoadingIndicator
import theme.TextSizes
import app.ui2.AppFonts
import app.ui2.TextWeight as FontWeightLevel

// Content of the continue button: a loading indicator while registering, otherwise the centered title text.
class ContinueButtonContent(private val isPrimary: Boolean) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    private val composable: @Composable AnimatedContentScope.(Boolean) -> Unit = { isLoading: Boolean ->
        if (isLoading) {
            ButtonLoadingIndicator()
        } else {
            val text = stringResource(R.string.continue_button_title)
            // A non-primary button takes the disabled font color, so the title looks disabled
            // whenever isPrimary is false.
            val color = colorResource(if (isPrimary) R.color.fontPrimaryRoundButton else R.color.fontPrimaryRoundButtonDisabled)
            // Text alignment 3 centers the title
            val resolvedStyle = TextStyle(color, TextSizes.button, FontWeightLevel.semiBold.fontWeight, fontFamily = AppFonts.family, textAlign = TextAlign.Center)
            Text(text, style = resolvedStyle)
        }
    }

    /**
     * The cast works only because a composable lambda can be called with the extra Composer and
     * Int arguments; the signature must match what invoke passes.
     */
    @Suppress("UNCHECKED_CAST")
    private val body = composable as Function4<AnimatedContentScope, Boolean, Composer, Int, Unit>

    override fun invoke(anim: AnimatedContentScope, isLoading: Boolean, currentComposer: Composer, flags: Int) = body(anim, isLoading, currentComposer, flags)
}
