package com.jalrezo.masterapp.custom_views.image_views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Icon button of the top navigation bar (MainActivity.addTopNavigationButton). A disabled button
 * takes no clicks and is drawn faded.
 */
class TopNavigationButtonImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    fun enable() {
        isEnabled = true
        alpha = 1f
    }

    fun disable() {
        isEnabled = false
        alpha = 0.4f
    }
}
