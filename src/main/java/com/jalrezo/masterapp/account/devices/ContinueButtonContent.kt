package com.jalrezo.masterapp.account.devices

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.TextStyle
import colors.ColorResolver
import com.jalrezo.masterapp.R
import components.ButtonLoadingIndicator
import theme.TextSizes
import app.ui2.AppFonts
import theme.ButtonVariant
import app.ui2.TextWeight as FontWeightLevel

// Content of the continue button: a loading indicator while registering, otherwise the centered title text.
class ContinueButtonContent(private val isPrimary: Boolean) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    /**
     * Shown while isLoading is true: a loading indicator, otherwise the centered title text.
     */
    override fun invoke(anim: AnimatedContentScope, isLoading: Boolean, currentComposer: Composer, flags: Int) {
        if (isLoading) {
            val composer = currentComposer as ComposerImpl
            composer.Q(-141469856)
            ButtonLoadingIndicator(0, 1, null, composer)
            composer.p(false)
            // Returns early so the title branch is never composed in the same call as the
            // indicator.
            return
        }
        val composer = currentComposer as ComposerImpl
        composer.Q(-141406678)
        val text = app.bytes.H_2.m(composer, R.string.continue_button_title)
        val style = ButtonVariant.primary
        val weight = FontWeightLevel.button
        composer.Q(2019395881)
        val contentAlignment = TextSizes.button
        val stringKey = AppFonts.family
        // Uses the active color when isPrimary is true and the inactive color otherwise, so both
        // states share the same layout.
        val primaryColor = if (isPrimary) style.activeColor else style.inactiveColor
        val color = ColorResolver.resolve(composer, primaryColor)
        // Text alignment 3 centers the title
        val resolvedStyle = TextStyle(color, contentAlignment, weight.weight, stringKey, null, 0L, 3, 0L, 16744408)
        composer.p(false)
        r0.Q3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, resolvedStyle, composer, 0, 0, 65534)
        composer.p(false)
    }
}
