/*
 * Supplies the animated content of a remove button, showing a loading indicator while the flag is
 * true and otherwise an action button that calls onRemove. The cast lambda gives the class a
 * Function4 form, and invoke forwards its arguments to it.
 */
package com.jalrezo.masterapp.account.devices

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import components.ActionButton
import components.ButtonLoadingIndicator

class RemoveButtonContent(private val onRemove: () -> Unit) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    private val composable: @Composable AnimatedContentScope.(Boolean) -> Unit = { isLoading: Boolean ->
        if (isLoading) {
            ButtonLoadingIndicator()
        } else {
            val text = stringResource(R.string.remove_button_title)
            ActionButton(text, onClick = onRemove)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val body = composable as Function4<AnimatedContentScope, Boolean, Composer, Int, Unit>

    override fun invoke(anim: AnimatedContentScope, isLoading: Boolean, currentComposer: Composer, flags: Int) = body(anim, isLoading, currentComposer, flags)
}
