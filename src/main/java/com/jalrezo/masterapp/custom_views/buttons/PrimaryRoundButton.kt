package com.jalrezo.masterapp.custom_views.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The primary round button of the forms; the "enabled" binding adapter switches it on and off.
 */
class PrimaryRoundButton : AppCompatButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun enable() {
        isEnabled = true
    }

    fun disable() {
        isEnabled = false
    }
}
