package com.jalrezo.masterapp.account.devices

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.jalrezo.masterapp.R
import components.ActionButton
import components.ButtonLoadingIndicator

/**
 * Remove button content: a loading indicator while isLoading is true, otherwise an action button
 * that calls onRemove.
 */
class RemoveButtonContent(private val onRemove: () -> Unit) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    override fun invoke(anim: AnimatedContentScope, isLoading: Boolean, currentComposer: Composer, flags: Int) {
        if (isLoading) {
            val composer = currentComposer as ComposerImpl
            composer.Q(527564617)
            ButtonLoadingIndicator(0, 1, null, composer)
            composer.p(false)
        } else {
            val composer = currentComposer as ComposerImpl
            composer.Q(527629376)
            val text = app.bytes.H_2.m(composer, R.string.remove_button_title)
            ActionButton(text, null, false, 0L, onRemove, composer, 0, 14)
            composer.p(false)
        }
    }
}
